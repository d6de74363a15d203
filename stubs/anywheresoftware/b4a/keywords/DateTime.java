// Stand-in for B4A's DateTime keyword: ticks are milliseconds since the epoch, formats are process-wide.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
	public static final long TicksPerSecond = 1000, TicksPerMinute = 60000, TicksPerHour = 3600000, TicksPerDay = 86400000;
	/**
	 * The time format starts as hh:mm a here, while B4A's DateTime starts with HH:mm:ss.
	 */
	static String dateFormat = "MM/dd/yyyy", timeFormat = "hh:mm a";

	public static long getNow() {
		return System.currentTimeMillis();
	}
	public static String getDateFormat() {
		return dateFormat;
	}
	public static void setDateFormat(String format) {
		dateFormat = format;
	}
	public static String getTimeFormat() {
		return timeFormat;
	}
	public static void setTimeFormat(String format) {
		timeFormat = format;
	}
	static SimpleDateFormat format(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern, java.util.Locale.US);
		f.setLenient(false);
		return f;
	}
	public static String Date(long ticks) {
		return format(dateFormat).format(new Date(ticks));
	}
	public static String Time(long ticks) {
		return format(timeFormat).format(new Date(ticks));
	}
	public static long DateParse(String date) throws ParseException {
		return format(dateFormat).parse(date).getTime();
	}
	/** The date's day at the time's hour, minute and second. */
	public static long DateTimeParse(String date, String time) throws ParseException {
		Calendar d = Calendar.getInstance(), t = Calendar.getInstance();
		d.setTimeInMillis(DateParse(date));
		t.setTime(format(timeFormat).parse(time));
		d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		d.set(Calendar.SECOND, t.get(Calendar.SECOND));
		return d.getTimeInMillis();
	}
	static int get(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}
	public static int GetYear(long ticks) {
		return get(ticks, Calendar.YEAR);
	}
	public static int GetMonth(long ticks) {
		return get(ticks, Calendar.MONTH) + 1;
	}
	public static int GetDayOfMonth(long ticks) {
		return get(ticks, Calendar.DAY_OF_MONTH);
	}
	public static int GetHour(long ticks) {
		return get(ticks, Calendar.HOUR_OF_DAY);
	}
	public static int GetMinute(long ticks) {
		return get(ticks, Calendar.MINUTE);
	}
}

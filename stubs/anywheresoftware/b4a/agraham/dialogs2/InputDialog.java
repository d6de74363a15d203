// Stand-in for the Dialogs library: a modal date dialog and an asynchronous time dialog on Android's pickers.
package anywheresoftware.b4a.agraham.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
	static AlertDialog build(BA ba, String title, String message, String positive, String cancel, String negative, android.view.View view, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext()).setTitle(title).setView(view).setCancelable(false);
		if (message.length() > 0)
			b.setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		return b.create();
	}

	public static class DateDialog {
		final Calendar date = Calendar.getInstance();

		public void setYear(int year) {
			date.set(Calendar.YEAR, year);
		}
		public void setMonth(int month) {
			date.set(Calendar.MONTH, month - 1);
		}
		public void setDayOfMonth(int day) {
			date.set(Calendar.DAY_OF_MONTH, day);
		}
		public long getDateTicks() {
			return date.getTimeInMillis();
		}
		/** Blocks until a button is pressed and returns its response; the date is kept on OK. */
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final DatePicker p = new DatePicker(ba.activityContext());
			p.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
			final int[] result = {DialogInterface.BUTTON_NEUTRAL};
			AlertDialog d = build(ba, title, message, positive, cancel, negative, p, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result[0] = which;
					if (which == DialogInterface.BUTTON_POSITIVE)
						date.set(p.getYear(), p.getMonth(), p.getDayOfMonth());
				}
			});
			d.show();
			Msgbox.waitForDialog(d);
			return result[0];
		}
	}

	public static class TimeDialog {
		final Calendar time = Calendar.getInstance();
		boolean is24;

		public void setTimeTicks(long ticks) {
			time.setTimeInMillis(ticks);
		}
		/** Today at the chosen hour and minute. */
		public long getTimeTicks() {
			return time.getTimeInMillis();
		}
		/**
		 * is24Hours is ignored here; the Dialogs library also sets the 24-hour mode from it.
		 */
		public void SetTime(int hour, int minute, boolean is24Hours) {
			time.set(Calendar.HOUR_OF_DAY, hour);
			time.set(Calendar.MINUTE, minute);
		}
		public void setIs24Hours(boolean value) {
			is24 = value;
		}
		/** Shows the dialog and returns it at once; dialog_result is raised with the response. */
		public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			final TimePicker p = new TimePicker(ba.activityContext());
			p.setIs24HourView(is24);
			p.setHour(time.get(Calendar.HOUR_OF_DAY));
			p.setMinute(time.get(Calendar.MINUTE));
			final Object[] sender = new Object[1];
			AlertDialog d = build(ba, title, message, positive, cancel, negative, p, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE)
						SetTime(p.getHour(), p.getMinute(), is24);
					ba.raiseEventFromUI(sender[0], "dialog_result", which);
				}
			});
			sender[0] = d;
			d.show();
			return d;
		}
	}
}

// Stand-in for B4A's keywords (anywheresoftware.b4a.keywords.Common): logging, colours, dialogs,
// resumable subs, delayed calls and scheduled services, written from the generated callers.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 unless assigned, so DipToCurrent returns its argument unchanged here, while B4A's
	 * Density is the device's display scale.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
	public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
	static final Random random = new Random();

	public static final anywheresoftware.b4a.keywords.Colors Colors = null;
	public static class DialogResponse {
		public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = 4;
	}
	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}
		public static int UnsignedShiftRight(int n, int shift) {
			return n >>> shift;
		}
		public static int ParseInt(String s, int radix) {
			return Integer.parseInt(s, radix);
		}
	}
	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}
		public static String getDirAssets() {
			return "AssetsDir";
		}
		public static InputStream OpenInput(String dir, String name) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new java.io.FileInputStream(new java.io.File(dir, name));
		}
	}
	/** Wraps a resumable sub so that a caller can wait for its "complete" event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}
	/**
	 * The format argument is ignored in this stub, so a smart string's number or date format has
	 * no effect, unlike B4A, which applies it to the value.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number && !(value instanceof Float) ? BA.NumberToString(((Number) value).doubleValue())
				: value instanceof Float ? BA.NumberToString((float) (Float) value) : String.valueOf(value);
	}
	public static List ArrayToList(Object array) {
		List l = new List();
		l.Initialize();
		int n = java.lang.reflect.Array.getLength(array);
		for (int i = 0; i < n; i++)
			l.Add(java.lang.reflect.Array.get(array, i));
		return l;
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}
	public static long Round(double value) {
		return Math.round(value);
	}
	public static double Round2(double value, int digits) {
		double f = Math.pow(10, digits);
		return Math.round(value * f) / f;
	}
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	public static String GetType(Object o) {
		o = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
		return o == null ? "java.lang.Object" : o.getClass().getName();
	}
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
	public static void ProgressDialogHide() {
		Msgbox.dismiss(false);
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String name, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, name);
		Bitmap b = BitmapFactory.decodeStream(in);
		in.close();
		if (keepAspectRatio) {
			float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
			width = Math.max(1, Math.round(b.getWidth() * r));
			height = Math.max(1, Math.round(b.getHeight() * r));
		}
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
		return w;
	}
	/** A modal message box: returns once it is closed. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		AlertDialog d = new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message).setPositiveButton("OK", null).create();
		d.show();
		Msgbox.waitForDialog(d);
	}
	public static void StartActivity(BA ba, Object activity) {
		Intent in = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		BA.startActivity(ba, in);
	}
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		CallSubDelayed3(ba, component, sub, null, null, 0);
	}
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		CallSubDelayed3(ba, component, sub, arg, null, 1);
	}
	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		CallSubDelayed3(ba, component, sub, arg1, arg2, 2);
	}
	private static void CallSubDelayed3(final BA ba, final Object component, final String sub, Object arg1, Object arg2, int count) {
		final Object[] args = Arrays.copyOf(new Object[] {arg1, arg2}, count);
		BA.handler.post(new Runnable() {
			public void run() {
				BA.callSubDelayed(ba, component, sub, args);
			}
		});
	}
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resumeNow(ba, rs, null);
			}
		}, Math.max(0, milliseconds));
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWait(event, ba, rs, sender);
	}
	/** Raises "complete" on the sub's wrapper once the caller has had the chance to wait for it. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, Object value) {
		rs.completed = true;
		final Object[] args = {value};
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiting("complete", rs, args);
			}
		});
	}
	static PendingIntent servicePending(Object service) {
		Context c = BA.applicationContext;
		return PendingIntent.getService(c, 1, new Intent(c, (Class<?>) service), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, servicePending(service));
	}
	public static void CancelScheduledService(BA ba, Object service) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.cancel(servicePending(service));
	}
}

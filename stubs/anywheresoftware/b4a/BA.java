// Stand-in for the B4A runtime core (anywheresoftware.b4a.BA): subs looked up by name, event
// raising, resumable subs and delayed calls, written from the generated callers on Android classes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Resumable subs waiting for an event from a sender, and calls waiting for a module to start. */
	static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
	static final ArrayList<Object[]> delayed = new ArrayList<Object[]>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public Service service;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		if (context != null && applicationContext == null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.className = className;
		this.eventsTarget = null;
	}
	/** The BA of a class instance: events go to the instance, views are made in the caller's context. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}
	private HashMap<String, Method> subs() {
		return eventsTarget != null || processBA == null ? htSubs : processBA.htSubs;
	}
	public boolean subExists(String sub) {
		return subs() != null && subs().containsKey(sub.toLowerCase(cul));
	}
	/** The activity that dialogs and started activities use: this BA's, else the module's current one. */
	public Context activityContext() {
		if (activity != null)
			return activity;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		if (w != null && w.get() != null)
			return w.get().activity;
		return context;
	}
	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}
	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}
	/**
	 * Always false here, so no hook sub runs; B4A invokes a sub matching the hook and returns its
	 * result.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/**
	 * Empty here; B4A hands the result to the callback registered for that request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
		return null;
	}
	public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		return raiseEventFromUI(sender, event, params);
	}
	/** Resumes a sub waiting for the event from the sender, else calls the module's sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		if (resumeWaiting(event, sender, params))
			return null;
		Object result = null;
		Method m = subs() == null ? null : subs().get(event);
		senderHolder.set(sender);
		try {
			if (m != null) {
				Object target = eventsTarget;
				if (target instanceof SubDelegator)
					result = ((SubDelegator) target).callSub(event, sender, params);
				if (target == null || result == SubDelegator.SubNotFound)
					result = m.invoke(target, params == null ? new Object[0] : params);
			} else if (throwErrorIfMissing) {
				throw new RuntimeException("Sub " + event + " was not found.");
			}
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (event.equals("activity_resume") || event.equals("service_start"))
			runDelayed(className);
		return result;
	}
	public static boolean resumeWaiting(String event, Object sender, Object[] params) {
		Object key = unwrap(sender);
		for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
			Object[] w = it.next();
			if (w[0].equals(event) && w[1] == key) {
				it.remove();
				resumeNow((BA) w[2], (ResumableSub) w[3], params);
				return true;
			}
		}
		return false;
	}
	static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
	}
	public static void addWait(String event, BA ba, ResumableSub rs, Object sender) {
		waiting.add(new Object[] {event.toLowerCase(cul), unwrap(sender), ba, rs});
	}
	public static void resumeNow(BA ba, ResumableSub rs, Object[] params) {
		try {
			rs.resume(ba, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/** Runs a sub of a module: an activity or service class (started first when not running) or a class instance. */
	public static void callSubDelayed(BA ba, Object component, String sub, Object... args) {
		if (component instanceof B4AClass) {
			((B4AClass) component).getBA().raiseEvent2(null, true, sub, false, args);
			return;
		}
		Class<?> cls = (Class<?>) component;
		BA target = moduleBA(cls);
		boolean running = target != null && (Service.class.isAssignableFrom(cls) ? staticField(cls, "mostCurrent") != null
				: staticField(cls, "mostCurrent") != null && !target.isActivityPaused());
		if (running) {
			target.raiseEvent2(null, true, sub, false, args);
			return;
		}
		delayed.add(new Object[] {cls.getName(), sub, args});
		Intent in = new Intent(applicationContext, cls);
		if (Service.class.isAssignableFrom(cls))
			applicationContext.startService(in);
		else
			startActivity(ba, in);
	}
	static void runDelayed(String className) {
		for (Iterator<Object[]> it = new ArrayList<Object[]>(delayed).iterator(); it.hasNext();) {
			final Object[] d = it.next();
			if (d[0].equals(className)) {
				delayed.remove(d);
				handler.post(new Runnable() {
					public void run() {
						try {
							callSubDelayed(null, Class.forName((String) d[0]), (String) d[1], (Object[]) d[2]);
						} catch (ClassNotFoundException e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		}
	}
	static BA moduleBA(Class<?> cls) {
		return (BA) staticField(cls, "processBA");
	}
	static Object staticField(Class<?> cls, String name) {
		try {
			return cls.getField(name).get(null);
		} catch (NoSuchFieldException e) {
			try {
				java.lang.reflect.Field f = cls.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(null);
			} catch (Exception e2) {
				return null;
			}
		} catch (IllegalAccessException e) {
			return null;
		}
	}
	/** An activity of this app is brought to the front when it already runs; others start as asked. */
	public static void startActivity(BA ba, Intent in) {
		Context c = ba == null ? applicationContext : ba.activityContext();
		if (in.getComponent() != null && in.getComponent().getPackageName().equals(applicationContext.getPackageName()))
			in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if (!(c instanceof Activity))
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(in);
	}
	public void setLastException(Exception e) {
		lastException = e;
		if (e != null)
			Log.w("B4A", String.valueOf(e));
	}
	public Exception getLastException() {
		return processBA == null || lastException != null ? lastException : processBA.lastException;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}
	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o));
	}
	/** A char compared with a number or text is its first character: 0 is '0'. */
	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}
	/** Whole numbers print without decimals; others with their shortest decimal form. */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value))
			return Long.toString((long) value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
	public static String NumberToString(float value) {
		return value == Math.rint(value) || Float.isNaN(value) ? NumberToString((double) value) : new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}
	public static String NumberToString(int value) {
		return Integer.toString(value);
	}
	public static String NumberToString(long value) {
		return Long.toString(value);
	}
	/** The index of the first option equal to the value, or -1. */
	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			if (value instanceof Number && options[i] instanceof Number ? ((Number) value).doubleValue() == ((Number) options[i]).doubleValue() : options[i].equals(value))
				return i;
		}
		return -1;
	}
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}

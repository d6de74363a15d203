/*
 * Drives the app as one Android process under Robolectric. The constructor wipes the static state,
 * launch queues main's start, and run loops until a pass does nothing: each pass drains the main
 * looper, starts queued services and app activities, tears down finishing activities and resumes
 * whatever is on top. Tests read the results through stack (bottom to top) and services (one
 * controller per class). Nothing advances by itself, so run must follow anything that posts or
 * starts.
 */
package raldadex.nightowl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays the system's part: builds each activity and service that the app starts, keeps the
 * activity stack (an intent with REORDER_TO_FRONT brings a running activity back), closes finished
 * activities and runs the main looper, delayed posts too.
 */
public class Host {
	/**
	 * Every controller and shadow here works on this one application.
	 */
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow queues the intents passed to startActivity and startService until run takes them.
	 */
	final ShadowApplication shadowApp = shadowOf(app);
	/**
	 * The last element is the top activity; main sits at index 0 under main2 after launch.
	 */
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Holds the controllers now resumed, so that only these are paused on the way down.
	 */
	final ArrayList<ActivityController<? extends Activity>> resumed = new ArrayList<>();
	/**
	 * One controller per service class, created once; later starts only deliver startCommand to
	 * it.
	 */
	public final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

	/**
	 * Each new Host is a fresh process, which is how ReminderTest receives an alarm in a new
	 * process.
	 */
	public Host() {
		resetProcess();
	}
	/** A new process: the modules' and the runtime's static state as at start. */
	static void resetProcess() {
		// Returns each module to its first-start state; set skips any field that a module does not
		// declare.
		for (Class<?> c : new Class<?>[] {main.class, main2.class, task_sleeplog.class, task_reading.class, task_video.class,
				task_getuptime.class, task_reminder.class, admin.class, starter.class, reminder.class}) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "previousOne", null);
			set(c, "processGlobalsRun", false);
		}
		set(anywheresoftware.b4a.BA.class, "applicationContext", null);
		set(anywheresoftware.b4a.BA.class, "handler", new Handler(Looper.getMainLooper()));
		set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "started", false);
		set(anywheresoftware.b4a.keywords.DateTime.class, "dateFormat", "MM/dd/yyyy");
		set(anywheresoftware.b4a.keywords.DateTime.class, "timeFormat", "hh:mm a");
		// Clears queued work so that posts left by an earlier process never run in this one.
		for (String list : new String[] {"waiting", "delayed"})
			((ArrayList<?>) get(anywheresoftware.b4a.BA.class, list)).clear();
		((ArrayList<?>) get(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "waiting")).clear();
	}
	/**
	 * A missing field is ignored because not every module has every field; an access failure is
	 * rethrown.
	 */
	static void set(Class<?> c, String name, Object value) {
		try {
			java.lang.reflect.Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// this module has no such field
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Unlike set, any failure is rethrown, because these fields are required.
	 */
	static Object get(Class<?> c, String name) {
		try {
			java.lang.reflect.Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	/** Starts the app from its launcher activity, as a tap on its icon does. */
	public Host launch() {
		// Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; the run call then
		// creates and resumes main.
		app.startActivity(new Intent(app, main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return run();
	}
	/**
	 * Returns null when no activity is open.
	 */
	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}
	@SuppressWarnings("unchecked")
	public <T> T top(Class<T> cls) {
		return (T) top();
	}
	/** Until nothing is left to do: due and delayed posts (up to 10 s ahead), starts and finishes. */
	public Host run() {
		// Up to 10000 passes, so posts that keep scheduling more work cannot loop forever.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 10000; i++) {
			looper.idle();
			boolean acted = false;
			Intent in;
			while ((in = shadowApp.getNextStartedService()) != null) {
				acted = true;
				startService(in);
			}
			// Loops over a copy because finished controllers are removed from stack inside the
			// loop.
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
				if (c.get().isFinishing()) {
					acted = true;
					if (resumed.remove(c))
						c.pause();
					c.stop().destroy();
					stack.remove(c);
				}
			}
			// Only the app's own activities are built; other intents are taken from the queue and
			// dropped, which is why PageTest reads them before calling run.
			while ((in = shadowApp.getNextStartedActivity()) != null) {
				if (in.getComponent() != null && in.getComponent().getPackageName().equals(app.getPackageName())) {
					acted = true;
					startActivity(in);
				}
			}
			ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
			// After the activity above it finishes, the one beneath is restarted and resumed.
			if (top != null && !resumed.contains(top)) {
				acted = true;
				top.restart().resume();
				resumed.add(top);
			}
			// Only when a pass did nothing else is the clock moved to the next delayed post, by at
			// least 1 ms, and only if that post is due within 10 s; later posts stay queued.
			Duration next = looper.getNextScheduledTaskTime();
			if (!acted && !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 10000) {
				acted = true;
				looper.idleFor(Duration.ofMillis(Math.max(1, next.toMillis() - SystemClock.uptimeMillis())));
			}
			if (!acted)
				break;
		}
		return this;
	}
	/**
	 * Repeated starts of one service reuse its controller, each with start flags 0 and start id 1.
	 */
	void startService(Intent in) {
		try {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
			ServiceController<? extends Service> c = services.get(cls);
			if (c == null) {
				c = Robolectric.buildService(cls, in).create();
				services.put(cls, c);
			}
			c.withIntent(in).startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * The current top is paused and stopped before anything is brought in front of it.
	 */
	void startActivity(Intent in) {
		ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (top != null && resumed.remove(top))
			top.pause().stop();
		if ((in.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0)
			for (ActivityController<? extends Activity> c : stack)
				if (c.get().getClass().getName().equals(in.getComponent().getClassName())) {
					// An existing instance moves to the top with no new one built; the top check
					// in run then restarts and resumes it.
					stack.remove(c);
					stack.add(c);
					return;
				}
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
			// setup carries the new activity through to resumed, so it is recorded in resumed as
			// well.
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, in).setup();
			stack.add(c);
			resumed.add(c);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}

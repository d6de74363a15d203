/*
 * Shows the admin panel activity and keeps two process-wide flags, one per switch, for settings of
 * main2's page. The lifecycle code builds the process BA once, waits until the layout has a size,
 * then raises globals, activity_create and activity_resume in that order. That order makes the
 * switch wrappers exist before the layout loads, and sets them from the flags on every resume. A
 * switch change updates its flag and queues the new value to main2, and pausing marks main2 as
 * returning from a native screen.
 */
package raldadex.nightowl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The admin panel: one switch each for the page's native logs and native reading tasks, shown with
 * the values main2 read from the page; a change goes back to main2 UseNativeLogs / UseNativeReadingTasks.
 */
public class admin extends Activity implements B4AActivity{
	/**
	 * The instance whose events are handled. It is set on create and resume and cleared on pause,
	 * so the posted runnables and the static event subs check it before acting.
	 */
	public static admin mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static and built once per process. A later create instead finishes any
		// earlier instance still held in previousOne, so only one panel stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.admin");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (admin).");
				p.finish();
			}
		}
        // Events stay paused until the first layout pass has run.
        processBA.setActivityPaused(true);
        // Android requires requestFeature before setContentView; called later, it throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout, once per create, because of the static
	 * afterFirstLayout flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.admin");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before this activity's globals, and globals run before
        // activity_create, so _globals has made the switch wrappers before the layout loads into
        // them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (admin) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in this process. Handling activity_create can
        // pause this instance, so mostCurrent is checked again before resume is raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (admin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return admin.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until the first layout, so an instance paused before then raises no
        // pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (admin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not a finish keeps a weak reference, so an instance created later
        // finishes this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null before the first layout; in that case afterFirstLayout raises resume
        // itself and nothing is posted here.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			admin mc = mostCurrent;
			// Drops the resume if another instance became current, or this one paused, before the
			// post ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (admin) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls main.initializeProcessGlobals by reflection and rethrows any failure unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Static, so the flags outlive a recreated panel; _process_globals sets both to false once per
 * process.
 */
public static boolean _usenativelog = false;
public static boolean _usenativereadingtasks = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _usenativelogswitch = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _usenativereadingtasksswitch = null;
public raldadex.nightowl.main2 _main2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("b4x_admin_panel",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Keeps main2 from reloading its page when it comes back after this screen.
mostCurrent._main2._returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
// Set on each resume, as main2 may bring back a running panel with new values. The change events
// ignore a value equal to the one held.
mostCurrent._usenativelogswitch.setChecked(_usenativelog);
mostCurrent._usenativereadingtasksswitch.setChecked(_usenativereadingtasks);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._usenativelogswitch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._usenativereadingtasksswitch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_usenativelog = anywheresoftware.b4a.keywords.Common.False;
_usenativereadingtasks = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _usenativelogswitch_checkedchange(boolean _checked) throws Exception{
// Returns early when the value equals the held flag, so the setChecked calls on resume send
// nothing. Example: the flag is false and the user turns the switch on, so the flag becomes true
// and true is queued to main2's UseNativeLogs. The next resume sets true again and stops here.
if (_checked==_usenativelog) { 
if (true) return "";};
_usenativelog = _checked;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"UseNativeLogs",(Object)(_checked));
return "";
}
/**
 * Same rule as the log switch, for main2's UseNativeReadingTasks.
 */
public static String  _usenativereadingtasksswitch_checkedchange(boolean _checked) throws Exception{
if (_checked==_usenativereadingtasks) { 
if (true) return "";};
_usenativereadingtasks = _checked;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"UseNativeReadingTasks",(Object)(_checked));
return "";
}
}

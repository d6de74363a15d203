/*
 * Lets the user turn a daily reminder on or off and pick its time, and passes each change to main2
 * by queued calls. The lifecycle methods follow the same BA scheme as the other task screens: a
 * process-wide processBA, a layout poll, then globals, activity_create and activity_resume, all
 * against the static mostCurrent. activity_create loads the reminder layout, and _show copies the
 * stored schedule onto the switch and the button. The static _enabled mirrors the switch, so only
 * real changes reach main2. The time button runs a resumable sub that waits on a time dialog and,
 * on OK, writes the new time and schedules it.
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
 * The daily reminder: Show reads the stored "schedule" onto enableb4xswitch and remindertimebutton.
 * Turning it on or picking a time has main2 schedule that 24-hour time and tell the page; turning it
 * off has main2 store "false", cancel the alarm and tell the page.
 */
public class task_reminder extends Activity implements B4AActivity{
	/**
	 * The live instance for the static subs; it is null while the screen is paused.
	 */
	public static task_reminder mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * A covered, unfinished instance, held weakly so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The first instance makes processBA on the application context and gathers this
			// class's subs; later instances instead finish the paused one before them.
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.task_reminder");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (task_reminder).");
				p.finish();
			}
		}
        // Events are held until afterFirstLayout has built the activity's BA.
        processBA.setActivityPaused(true);
        // This must precede setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true; otherwise wl stays
        // with that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Reposts itself every 5 ms until the root layout has a width, then pins its size and runs
	 * afterFirstLayout once.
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
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.task_reminder");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before the globals event, so the wrappers exist before
        // activity_create loads the layout.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (task_reminder) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started or finished screens, so the resume is raised only for
		// the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (task_reminder) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return task_reminder.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout no create event ran, so no pause is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (task_reminder) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a covered screen is kept for the next onCreate to finish.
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
        // On the first start afterFirstLayout raises the resume itself; later resumes go through
        // ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}
     /**
      * Drops the resume if the screen was paused or replaced before the post ran.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			task_reminder mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (task_reminder) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Looks up the package's main class by name and calls its static initializeProcessGlobals; any
 * failure, such as a missing class or method, is rethrown unchecked, which stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * False by default and reset by _process_globals; _show and the switch's change event set it.
 */
public static boolean _enabled = false;
public anywheresoftware.b4a.objects.LabelWrapper _enablelabel = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _enableb4xswitch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _remindertimebutton = null;
public raldadex.nightowl.main2 _main2 = null;
public raldadex.nightowl.starter _starter = null;
public raldadex.nightowl.stringhelper _stringhelper = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The reminder layout binds _enablelabel, _enableb4xswitch and _remindertimebutton, which _globals
// made as empty wrappers.
mostCurrent._activity.LoadLayout("reminder",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Keeps main2 from reloading its page when it comes back after this screen.
mostCurrent._main2._returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _enableb4xswitch_checkedchange(boolean _checked) throws Exception{
// A change to the state already held (Show setting the switch) does nothing.
if (_checked==_enabled) { 
if (true) return "";};
// The new state is recorded before main2 is called, so a repeat event with the same value is
// dropped.
_enabled = _checked;
if (_checked) { 
_setreminder();
 }else {
// Switching off queues ScheduleAt with "false" and then DisableReminder, in this order.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"ScheduleAt",(Object)("false"));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main2.getObject()),"DisableReminder");
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._enablelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._enableb4xswitch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._remindertimebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_enabled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static void  _remindertimebutton_click() throws Exception{
// The sub runs until the dialog is shown and returns; the rest runs when the dialog's result
// arrives.
ResumableSub_ReminderTimeButton_Click rsub = new ResumableSub_ReminderTimeButton_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ReminderTimeButton_Click extends BA.ResumableSub {
public ResumableSub_ReminderTimeButton_Click(raldadex.nightowl.task_reminder parent) {
this.parent = parent;
}
raldadex.nightowl.task_reminder parent;
String _oldtimeformat = "";
anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog _td = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// state picks the step: 0 shows the dialog, 5 takes its answer, 1 acts on it, and -1 means done.
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_td = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog();
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Presets the dialog to the button's time: "7:15" gives hour 7 and minute 15; text that cannot be
// parsed as a number makes parseDouble throw out of resume.
_td.SetTime((int) (Double.parseDouble(mostCurrent._stringhelper._gethourfromtime24hr(mostCurrent.activityBA,mostCurrent._remindertimebutton.getText(),anywheresoftware.b4a.keywords.Common.False))),(int)(Double.parseDouble(mostCurrent._stringhelper._getminutefromtime(mostCurrent.activityBA,mostCurrent._remindertimebutton.getText(),anywheresoftware.b4a.keywords.Common.False))),anywheresoftware.b4a.keywords.Common.True);
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
// ShowAsync returns a sender; WaitFor ties its dialog_result to this sub, which comes back in
// state 5.
_sf = _td.ShowAsync("When should the daily reminder come?","Reminder time","OK","","Cancel",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the code of the dialog button that was pressed.
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = -1;
// Cancel or any other answer leaves the button, the switch and the schedule as they were.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The shared time format is H:mm only for the next line and is restored after it, so 7:05 is
// written as "7:05" and formatting elsewhere is untouched.
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("H:mm");
mostCurrent._remindertimebutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks())));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
// A picked time turns the reminder on: the switch's change event sets it when it was off.
if (mostCurrent._enableb4xswitch.getChecked()) { 
_setreminder();}
else {
mostCurrent._enableb4xswitch.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 };
if (true) break;
}
}
}
}
public static String  _setreminder() throws Exception{
// The button text, for example "7:15", goes to ScheduleAt, then SaveReminder is queued.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"ScheduleAt",(Object)(mostCurrent._remindertimebutton.getText()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main2.getObject()),"SaveReminder");
return "";
}
public static String  _show() throws Exception{
String _h = "";
// A missing schedule reads as "false"; any other stored text counts as a time.
_h = BA.ObjectToString(mostCurrent._starter._globalkvs._getdefault("schedule","false"));
// For example, a stored "6:45" gives true, and the button then shows 6:45.
_enabled = anywheresoftware.b4a.keywords.Common.Not(_h.equals("false"));
// _enabled is assigned before this call; in the other order the change event would send the stored
// time straight back to main2.
mostCurrent._enableb4xswitch.setChecked(_enabled);
// With no reminder set the button keeps the time it shows.
if (_enabled) { 
mostCurrent._remindertimebutton.setText(BA.ObjectToCharSequence(_h));};
return "";
}
}

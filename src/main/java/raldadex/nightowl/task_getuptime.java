/*
 * Shows a form for the get-up time: a button holds the time text, tapping it opens a time dialog,
 * and Save queues that text to main2's SaveGetUpTime and finishes. Show stores the page's time in
 * _uptime and writes it on the button, and _activity_create writes it there too. The time button's
 * handler is a resumable sub. It picks a time pattern from _uptime, presets the dialog from the
 * button text, waits for the dialog result and, on OK, writes the time back in that pattern.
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
 * Asks for the get-up time: Show(uptime) puts the page's time on outofbedtimebutton, a time dialog
 * changes it, and Save hands it back to main2's SaveGetUpTime in the form the page sent.
 */
public class task_getuptime extends Activity implements B4AActivity{
	public static task_getuptime mostCurrent;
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
		// processBA is static and built once per process; otherwise any earlier instance kept in
		// previousOne is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.task_getuptime");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (task_getuptime).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Android requires this before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Retries every 5 ms until the layout has been measured, then fixes its params to that
			// size.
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
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.task_getuptime");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals, then globals, then activity_create: the wrappers must exist before the
        // layouts load into them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (task_getuptime) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused this instance, so resume is raised only if it is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (task_getuptime) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return task_getuptime.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised for an instance paused before its first layout.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (task_getuptime) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause without finishing keeps a weak reference, so a newer instance can finish this
        // one.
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
        // Before the first layout, afterFirstLayout raises resume instead.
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
			task_getuptime mc = mostCurrent;
			// Skips the resume if the instance changed or paused before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (task_getuptime) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls main.initializeProcessGlobals by reflection and rethrows failures unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Static and empty until Show runs; the time button's handler takes its pattern from it.
 */
public static String _uptime = "";
public anywheresoftware.b4a.objects.ButtonWrapper _outofbedtimebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public raldadex.nightowl.main2 _main2 = null;
public raldadex.nightowl.stringhelper _stringhelper = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("outofbedtime",mostCurrent.activityBA);
mostCurrent._bottompanel.Initialize(mostCurrent.activityBA,"");
// The button panel is 70 dip tall, spans the full width and sits at the bottom. Example: with a
// height of 800 px and a scale of 2, it is 140 px tall and its top is at 660.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bottompanel.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._bottompanel.LoadLayout("formbuttons",mostCurrent.activityBA);
mostCurrent._outofbedtimebutton.setText(BA.ObjectToCharSequence(_uptime));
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
public static String  _btncancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnsave_click() throws Exception{
// Sends the button text, which keeps the page's form because the dialog writes it back in that
// pattern, then finishes. Cancel finishes without sending.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"SaveGetUpTime",(Object)(mostCurrent._outofbedtimebutton.getText()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._outofbedtimebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bottompanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static void  _outofbedtimebutton_click() throws Exception{
// Passes null as parent; the sub reads everything through mostCurrent and the static fields.
ResumableSub_OutOfBedTimeButton_Click rsub = new ResumableSub_OutOfBedTimeButton_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine in which each case does one step and sets the next state. WaitFor leaves it at
 * state 11, so the dialog result re-enters resume there.
 */
public static class ResumableSub_OutOfBedTimeButton_Click extends BA.ResumableSub {
public ResumableSub_OutOfBedTimeButton_Click(raldadex.nightowl.task_getuptime parent) {
this.parent = parent;
}
raldadex.nightowl.task_getuptime parent;
String _oldtimeformat = "";
String _format = "";
anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog _td = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
// The chosen time is written back in the page's form: "6:30", "06:30", "6:30 AM" or "06:30 AM".
_format = "H:mm";
// Example: "06:30" has its colon at index 2, so it gets "HH:mm"; "6:30 PM" gets "h:mm a" when
// is12hourtime reports a 12-hour time.
if (mostCurrent._stringhelper._is12hourtime(mostCurrent.activityBA,_uptime.toUpperCase())) { 
_format = "h:mm a";};
if (_uptime.trim().indexOf(":")==2) { 
_format = _format.replace("H","HH").replace("h","hh");};
_td = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog();
// Preset to now, which stays the dialog time if the parse below fails.
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
break;

case 1:
this.state = 6;
// A button text that does not parse leaves the dialog at the current time.
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Hour and minute come from the button text through stringhelper as number strings, parsed as
// doubles and cut to int. An exception here jumps to state 5 through catchState.
_td.SetTime((int) (Double.parseDouble(mostCurrent._stringhelper._gethourfromtime24hr(mostCurrent.activityBA,mostCurrent._outofbedtimebutton.getText(),anywheresoftware.b4a.keywords.Common.False))),(int)(Double.parseDouble(mostCurrent._stringhelper._getminutefromtime(mostCurrent.activityBA,mostCurrent._outofbedtimebutton.getText(),anywheresoftware.b4a.keywords.Common.False))),anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
// Reached only from the catch block; it clears the handler and goes on to show the dialog.
this.state = 6;
this.catchState = 0;
break;

case 6:
this.state = 7;
this.catchState = 0;
// The dialog uses 24-hour mode exactly when the pattern has no AM/PM marker.
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.Not(_format.contains("a")));
_sf = _td.ShowAsync("When do you get out of bed to start your day?","Get-up time","OK","","Cancel",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
// Returns after WaitFor; resume is called again with the dialog response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 11:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = -1;
// Only OK changes the text. DateTime's time format is shared across the process, so it is swapped
// only to render and then restored. Example: with "hh:mm a" in an English locale, a chosen 18:05
// shows as 06:05 PM.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_format);
mostCurrent._outofbedtimebutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks())));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
 };
break;

            default:
                break;
            }
        } 
        catch (Exception e) {
            // A catchState of 0 means no handler, so the exception escapes. Otherwise the sub
            // jumps to the handler state and records the exception.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
			processBA.setLastException(e);
		}
    }
}
}
public static String  _process_globals() throws Exception{
_uptime = "";
return "";
}
/**
 * Writes the button through mostCurrent, so it needs a current instance whose globals have run;
 * _uptime also sets the pattern the dialog uses later.
 */
public static String  _show(String _time) throws Exception{
_uptime = _time;
mostCurrent._outofbedtimebutton.setText(BA.ObjectToCharSequence(_uptime));
return "";
}
}

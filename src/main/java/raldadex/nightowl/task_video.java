/*
 * Plays a video task on a native screen: a caller sets _showcompletionbuttons and calls _show with
 * a title and a url, which rebuild the views and start playback. It runs the same BA lifecycle
 * scheme as the reading screen. A process-wide processBA is made on the first create, a poll waits
 * until the root layout has a size, then globals, activity_create and activity_resume are raised.
 * onPause and ResumeMessage raise the later events against the static mostCurrent. A yes or no tap
 * queues a call to main2 and finishes the screen.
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
 * Plays a video task and, unless the page is reviewing it, asks whether the task was done and tells main2.
 */
public class task_video extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; it is null between onPause and onResume.
	 */
	public static task_video mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * A covered, unfinished instance that the next onCreate finishes.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first create makes processBA and gathers the subs; later creates finish the
		// covered instance before them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.task_video");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (task_video).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Must come before setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits in 5 ms steps for a nonzero layout width, then fixes the size and runs
	 * afterFirstLayout once; a paused screen ends the poll.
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
	/**
	 * Builds the activity's BA once the layout has a size; a stale instance skips it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.task_video");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals come before globals, so the view wrappers exist before activity_create.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (task_video) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (task_video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return task_video.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was created yet, so no pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (task_video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true only when the screen is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        // The first resume comes from afterFirstLayout; later ones are posted here.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}
     /**
      * Raises activity_resume only if the same activity is still current when the post runs.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			task_video mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (task_video) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Off by default: no completion bar unless it is set before _show.
 */
public static boolean _showcompletionbuttons = false;
public anywheresoftware.b4a.objects.PanelWrapper _bodypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.VideoViewWrapper _thevideoplayer = null;
public raldadex.nightowl.main2 _main2 = null;
/**
 * Empty: _show builds the views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Tells main2 that it comes back from a native screen, so it keeps its page.
mostCurrent._main2._returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._bodypanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bottompanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thevideoplayer = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
public static String  _noimage_click() throws Exception{
// TaskNotCompletedTap is queued for main2 before the screen finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main2.getObject()),"TaskNotCompletedTap");
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_showcompletionbuttons = false;
return "";
}
/**
 * Builds the screen: the player with the title, playing url, and, when _showcompletionbuttons, the
 * completion buttons at the bottom.
 */
public static String  _show(String _title,String _url) throws Exception{
int _bottomheight = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("56094849","Task_video show "+_title+" "+_url,0);
// Removes the earlier views so that a repeated _show starts fresh.
mostCurrent._activity.RemoveAllViews();
if (_showcompletionbuttons) { 
// At density 3 this is 300 px; without buttons it stays 0.
_bottomheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));};
mostCurrent._bodypanel.Initialize(mostCurrent.activityBA,"");
// The body runs from the top down to the bar, for example 1920 - 300 = 1620 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bodypanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_bottomheight));
// The videoplayer layout supplies the _titlelabel and _thevideoplayer used next.
mostCurrent._bodypanel.LoadLayout("videoplayer",mostCurrent.activityBA);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_title));
// An empty first argument and the url as the second, then playback starts at once.
mostCurrent._thevideoplayer.LoadVideo("",_url);
mostCurrent._thevideoplayer.Play();
// The completion buttons take a 100dip bar at the bottom, only when the page is not reviewing.
if (_showcompletionbuttons) { 
mostCurrent._bottompanel.Initialize(mostCurrent.activityBA,"");
// The bar sits at y = 1620 in that example, filling the last 300 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bottompanel.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-_bottomheight),mostCurrent._activity.getWidth(),_bottomheight);
mostCurrent._bottompanel.LoadLayout("completion_buttons",mostCurrent.activityBA);
 };
return "";
}
public static String  _yesimage_click() throws Exception{
// Like the no tap, but it queues TaskCompletedTap.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main2.getObject()),"TaskCompletedTap");
mostCurrent._activity.Finish();
return "";
}
}

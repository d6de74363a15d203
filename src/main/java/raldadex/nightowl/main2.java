package raldadex.nightowl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main2 extends Activity implements B4AActivity{
	public static main2 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static boolean dontPause;
    public static WeakReference<Activity> previousOne;
    public static boolean _returningfromnativeactivity = false;
public static String _lastlocation = "";
public static boolean _reloading = false;
public static boolean _closed = false;
public static long _timeoflastpause = 0;
public static long _timeoflaunch = 0;
public static String _marketplace = "";
public static String _baseurl = "";
public anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wve = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvs = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4j.object.JavaObject _activityparent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.nightowl.main _main = null;
public raldadex.nightowl.changelog _changelog = null;
public raldadex.nightowl.reminder _reminder = null;
public raldadex.nightowl.starter _starter = null;
public raldadex.nightowl.store_update_history _store_update_history = null;
public raldadex.nightowl.stringhelper _stringhelper = null;
public raldadex.nightowl.task_sleeplog _task_sleeplog = null;
public raldadex.nightowl.panelhelper _panelhelper = null;
public raldadex.nightowl.issues _issues = null;
public raldadex.nightowl.admin _admin = null;
public raldadex.nightowl.globalvars _globalvars = null;
public raldadex.nightowl.labelsextra _labelsextra = null;
public raldadex.nightowl.listhelper _listhelper = null;
public raldadex.nightowl.statemanager _statemanager = null;
public raldadex.nightowl.task_getuptime _task_getuptime = null;
public raldadex.nightowl.task_reading _task_reading = null;
public raldadex.nightowl.task_reminder _task_reminder = null;
public raldadex.nightowl.task_video _task_video = null;
public raldadex.nightowl.xuiviewsutils _xuiviewsutils = null;
public raldadex.nightowl.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first creation in this process. Later creations reuse it
		// and finish any earlier live instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.main2");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the finish when the weak reference has been cleared or points at this same
			// instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main2).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has a non-zero width. Only then does afterFirstLayout
        // build the activity BA.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have been created while the layout was pending, so only the current
        // one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.main2");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.nightowl.main2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creates in the same process report false.
		isFirst = false;
		// activity_create can finish or replace the activity, so the check is repeated before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the menu is rebuilt after create on API 11 and above.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // A hook returning true skips building the menu. With no items added, false is returned
        // and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul to match how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
    	processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main2.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the sub exists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled in a posted runnable. The method returns
			// true at once, so the system never acts on the key itself.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (HandleKeyDelayed(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			HandleKeyDelayed(kc);
		}
	}
	private boolean HandleKeyDelayed(int kc) {
		// A null result or true from activity_keypress consumes the key. False on the back key
		// finishes the activity, and false on any other key falls through to default handling.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
		if (res == null || res == true) {
            return true;
        }
		else if (kc == KeyEvent.KEYCODE_BACK) {
			finish();
            return true;
		}
        return false;
}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, this instance stays current and the BA stays unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity isn't finishing, so a new instance created later can finish
        // this one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout, and afterFirstLayout raises the first resume
        // itself. So only later resumes are posted here.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main2 mc = mostCurrent;
			// Drops the resume if another instance became current after the message was posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main2) Resume **");
		    // Checked again after the log call, before the resume event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA handles the result before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    static class WaitForLayout implements Runnable {
		public void run() {
			// Runs its work at most once per created instance, because onCreate clears the flag.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so later layout passes keep the first
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static void initializeProcessGlobals() {
             try {
                // Runs the process globals of the app's main class by reflection. Any failure is
                // rethrown unchecked, so the activity can't start without them.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("57208963","Main2 Activity_Create FirstTime=" + BA.ObjectToString(_firsttime),anywheresoftware.b4a.keywords.Common.Colors.Green);
 // A first-time create clears _closed, so the first resume does not load the page a second time.
 // The pause handler sets it on each pause.
 if (_firsttime) { 
 _closed = false; }
_timeoflaunch = DateTime.getNow();
// The WebView must be initialized before the clients and settings below are attached to it.
mostCurrent._wv.Initialize(mostCurrent.activityBA,"wv");
mostCurrent._wve.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._wv.getObject()),"wve");
mostCurrent._wve.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._wv.getObject()),"b4a");
mostCurrent._wvs.setAllowFileAccess((android.webkit.WebView)(mostCurrent._wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvs.setAppCacheEnabled((android.webkit.WebView)(mostCurrent._wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvs.setDOMStorageEnabled((android.webkit.WebView)(mostCurrent._wv.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// Cleared before the first load, so the first wv_PageFinished does no navigation.
_reloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._wv.LoadUrl(mostCurrent._baseurl);
mostCurrent._ime1.Initialize("ime1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(mostCurrent._activity.getObject()));
// resize the window when the soft keyboard is shown
_jo.RunMethodJO("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setSoftInputMode",new Object[]{(Object)(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)});
// Kept so AfterChange can read the parent's measured size after the keyboard height changes.
mostCurrent._activityparent = _jo.RunMethodJO("getParent",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Keeps the WebView above any views added to the activity.
mostCurrent._wv.BringToFront();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is forwarded to the page for its own navigation. Returning true keeps HandleKeyDelayed from
// finishing the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.LogImpl("57733250","Back tapped",anywheresoftware.b4a.keywords.Common.Colors.Red);
_executejs("b4a.CallSub('LogThis',false,InsomniaCure.app.getController('ReferencingControllerMixin').getNavBar().getTitle());");
_executejs("InsomniaCure.app.getController('AccountNavigationController').navBack();");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Other keys return false and get default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("57405570","Main2 Activity_Pause",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// The pause time and _closed flag are read by Activity_Resume to decide whether to reload.
_timeoflastpause = DateTime.getNow();
_closed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("57274497","Main2 Activity_Resume ReturningFromNativeActivity=" + BA.ObjectToString(_returningfromnativeactivity),0);
anywheresoftware.b4a.keywords.Common.LogImpl("57274498","closed=" + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_closed)+", "+"DateTime.Now-TimeofLastPause="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(DateTime.getNow()-_timeoflastpause))+", "+"ReturningFromNativeActivity="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_returningfromnativeactivity)+", "+"TimeofLaunch="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_timeoflaunch),0);
try { 
// reload after a pause of over 30 s (unless back from a native activity) or more than a minute after launch
if ((_closed && (DateTime.getNow()-_timeoflastpause>30000) && anywheresoftware.b4a.keywords.Common.Not(_returningfromnativeactivity)) || (DateTime.getNow()-_timeoflaunch>DateTime.TicksPerMinute)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("57274504","should reload",anywheresoftware.b4a.keywords.Common.Colors.Green);
// Asks the page for its current title first, so wv_PageFinished can return to it once the reload
// finishes.
_setlastlocation();
_reloading = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("57274507","",anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._wv.LoadUrl(mostCurrent._baseurl);
 };
// Cleared on every resume, so the 30-second rule applies only to a pause that comes just before
// this resume.
_closed = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// Reset here so only the very next resume is exempt from the reload rule.
_returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _afterchange() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("57667713","AfterChange",0);
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()));
_w = (int) (BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredWidth",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_h = (int) (BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredHeight",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Skipped while the parent still measures zero, so the views are never sized to nothing.
if (_w!=0 && _h!=0) { 
_p.setWidth(_w);
_p.setHeight(_h);
mostCurrent._wv.setWidth(_w);
mostCurrent._wv.setHeight(_h);
 };
return "";
}
public static String  _cleardata() throws Exception{
mostCurrent._starter._globalkvs._deleteall();
return "";
}
public static String  _disablereminder() throws Exception{
String _h = "";
_h = BA.ObjectToString(mostCurrent._starter._globalkvs._getdefault("schedule","false"));
if (anywheresoftware.b4a.keywords.Common.Not(_h.equals("false"))) { 
mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,_h,anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("59306115","DisableReminder",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.getController(\"TaskController\").onDisableReminderTime();");
return "";
}
public static Common.ResumableSubWrapper  _executejs(String _js) throws Exception{
ResumableSub_ExecuteJS rsub = new ResumableSub_ExecuteJS(null,_js);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ExecuteJS extends BA.ResumableSub {
public ResumableSub_ExecuteJS(raldadex.nightowl.main2 parent,String _js) {
this.parent = parent;
this._js = _js;
}
raldadex.nightowl.main2 parent;
String _js;
String _retval = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("58781825","ExecuteJS("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_js)+")",0);
if (true) break;

case 1:
this.state = 6;
// An empty script returns "" right away without touching the WebView.
if (_js.equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");return;

case 6:
this.state = -1;
_retval = "";
mostCurrent._wve.executeJavascript((android.webkit.WebView)(mostCurrent._wv.getObject()),_js);
if (true) break;
}
}
}
}
public static String  _exitapp() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("57798785","exitapp",0);
// The activity finishes first. The main module's ExitApp then runs later through the message
// queue.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(java.lang.Object)(mostCurrent._main.getObject()),"ExitApp");
return "";
}
public static String  _getvaluefromwebview(String _variablename) throws Exception{
// The name is sent twice: once unquoted, so the page evaluates it, and once quoted, to identify
// the reply. For example "Ext.Ajax.useNativeLog" arrives in ResultFromWebview as its value plus
// that same name.
_executejs("b4a.CallSub(\"ResultFromWebview\",true,"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_variablename)+", '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_variablename)+"');");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._wv = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wve = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvs = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._activityparent = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._baseurl = "file:///android_asset/index.html";
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _ime1_heightchanged(int _oldheight,int _newheight) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("57602177","IME1_HeightChanged "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_oldheight)+" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_newheight),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Deferred through the message queue, so the parent's measured size has been updated when
// AfterChange reads it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(java.lang.Object)(main2.getObject()),"AfterChange");
return "";
}
public static void  _insertupdatelogrecord(String _record) throws Exception{
ResumableSub_InsertUpdateLogRecord rsub = new ResumableSub_InsertUpdateLogRecord(null,_record);
rsub.resume(processBA, null);
}
public static class ResumableSub_InsertUpdateLogRecord extends BA.ResumableSub {
public ResumableSub_InsertUpdateLogRecord(raldadex.nightowl.main2 parent,String _record) {
this.parent = parent;
this._record = _record;
}
raldadex.nightowl.main2 parent;
String _record;
String _js = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("58388609","InsertUpdateLogRecord "+_record,anywheresoftware.b4a.keywords.Common.Colors.RGB(255,0,110));
_js = "";
// Runs an empty script, which does nothing, then waits 1000 ms before the record is sent.
_executejs(_js);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 1;
return;
case 1:
this.state = -1;
_js = "InsomniaCure.app.getController('LogsController').fromNative_UpdateInsert("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_record)+");";
_executejs(_js);
if (true) break;
}
}
}
}
public static String  _logcancelclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("58978433","LogCancelClick",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("Ext.getCmp('logactionsheet').hide();");
return "";
}
public static String  _logthis(String _s) throws Exception{
// Only the text after the first nine characters is kept, so the prefix must start the string. For
// example "location:Review" stores "Review".
if (_s.contains("location:")) { 
_lastlocation = _s.substring("location:".length());
 };
anywheresoftware.b4a.keywords.Common.LogImpl("58257538",_s,anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _opengetuptime(String _uptime) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59371649","OpenGetUpTime = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_uptime),anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(java.lang.Object)(mostCurrent._task_getuptime.getObject()),"Show",(Object)(_uptime.trim()));
return "";
}
public static String  _openreminder() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(java.lang.Object)(mostCurrent._task_reminder.getObject()),"Show");
return "";
}
public static String  _printlocalstorage() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59764865","PrintLocalStorage",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.printAllLocalStorage;");
return "";
}
public static String  _process_globals() throws Exception{
// Process globals keep their values across activity recreation. The globals sub resets the views
// each time an activity is created.
_returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.False;
_lastlocation = "";
_reloading = anywheresoftware.b4a.keywords.Common.False;
_closed = anywheresoftware.b4a.keywords.Common.False;
_timeoflastpause = (long) (0);
_timeoflaunch = (long) (0);
_timeoflastpause = (long) (0);
_marketplace = "Amazon";
return "";
}
public static String  _rate() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _uri = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
// A marketplace other than the two listed leaves the URI empty.
switch (BA.switchObjectToInt(_marketplace,"Amazon","Google")) {
case 0:
_uri = "http://www.amazon.com/gp/mas/dl/android?p=raldadex.nightowl"+"";
 break;
case 1:
_uri = "market://details?id=raldadex.nightowl"+"";
 break;
}
;
_i.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static void  _reloadfromjs() throws Exception{
ResumableSub_ReloadFromJS rsub = new ResumableSub_ReloadFromJS(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ReloadFromJS extends BA.ResumableSub {
public ResumableSub_ReloadFromJS(raldadex.nightowl.main2 parent) {
this.parent = parent;
}
raldadex.nightowl.main2 parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("57471105","ReloadFromJS",anywheresoftware.b4a.keywords.Common.Colors.Red);
// Waits for _setlastlocation to complete before the base URL loads again.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _setlastlocation());
this.state = 1;
return;
case 1:
this.state = -1;
_result = (String) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("57471107","---------->reload here",0);
// Set before LoadUrl so the following wv_PageFinished navigates back to the saved location.
_reloading = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._wv.LoadUrl(_baseurl);
if (true) break;
}
}
}
}
public static void  _complete(String _result) throws Exception{
}
public static void  _reminderenabledcheck() throws Exception{
ResumableSub_ReminderEnabledCheck rsub = new ResumableSub_ReminderEnabledCheck(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ReminderEnabledCheck extends BA.ResumableSub {
public ResumableSub_ReminderEnabledCheck(raldadex.nightowl.main2 parent) {
this.parent = parent;
}
raldadex.nightowl.main2 parent;
String _re = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// Sleeping for 0 ms yields to the message queue before the stored schedule is read.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 5;
return;
case 5:
this.state = 1;
_re = BA.ObjectToString(mostCurrent._starter._globalkvs._getdefault("schedule","false"));
 if (true) break;

case 1:
this.state = 4;
// Only an unset schedule changes the page. It turns the reminder toggle off.
if (_re.equals("false")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_executejs("Ext.getCmp('reminderenabled').setValue(false);");
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Turns a callback body like "function(a){ doIt(a); }" into a direct call. Spaces are removed
 * first, so "function(a){" matches. The wrapper and every "}" are then removed, and "(a)" becomes
 * ("yes"), giving doIt("yes");. Only the parameter names a to f are handled.
 */
public static String  _replacevarwithval(String _variablename,String _js) throws Exception{
_js = _js.replace(" ","");
_js = _js.replace("function(a){","");
_js = _js.replace("function(b){","");
_js = _js.replace("function(c){","");
_js = _js.replace("function(d){","");
_js = _js.replace("function(e){","");
_js = _js.replace("function(f){","");
// Every closing brace is removed, including any inside the body, so the body can't hold blocks of
// its own.
_js = _js.replace("}","");
_js = _js.replace("(a)","(\""+_variablename+"\")");
_js = _js.replace("(b)","(\""+_variablename+"\")");
_js = _js.replace("(c)","(\""+_variablename+"\")");
_js = _js.replace("(d)","(\""+_variablename+"\")");
_js = _js.replace("(e)","(\""+_variablename+"\")");
_js = _js.replace("(f)","(\""+_variablename+"\")");
if (true) return _js;
return "";
}
public static String  _resultfromwebview(String _value,String _variablename) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("58716289","ResultFromWebview VariableName="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_variablename)+", Value="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_value),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Only these two names are handled. The second also opens the admin activity, so the panel opens
// once the reading-task value arrives.
switch (BA.switchObjectToInt(_variablename,"Ext.Ajax.useNativeLog","Ext.Ajax.useNativeReadingTask")) {
case 0:
mostCurrent._admin._usenativelog = BA.ObjectToBoolean(_value);
 break;
case 1:
mostCurrent._admin._usenativereadingtasks = BA.ObjectToBoolean(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._admin.getObject()));
 break;
}
;
return "";
}
public static String  _savegetuptime(String _uptime) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59437185","TaskCompleted",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.getController(\"TaskController\").onSaveUpTime_fromNative('"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_uptime)+"');");
return "";
}
public static String  _savereminder() throws Exception{
String _h = "";
_h = BA.ObjectToString(mostCurrent._starter._globalkvs._getdefault("schedule","false"));
// A stored time is converted to 24-hour form before it is passed to the page. The value "false" is
// passed as is.
if (anywheresoftware.b4a.keywords.Common.Not(_h.equals("false"))) { 
_h = mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,_h,anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("59240579","TaskCompleted",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.getController(\"TaskController\").onSaveReminderTime_fromNative('"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_h)+"');");
return "";
}
public static String  _scheduleat(String _timestring) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("58060929","scheduling reminder for "+_timestring,0);
try { 
// The raw string is stored under "schedule", where "false" means no reminder. The other reminder
// methods read this same key.
mostCurrent._starter._globalkvs._put("schedule",(Object)(_timestring));
if (anywheresoftware.b4a.keywords.Common.Not(_timestring.trim().equals("false"))) { 
// Any pending reminder is cancelled before a new one is set, so at most one stays scheduled.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(java.lang.Object)(mostCurrent._reminder.getObject()));
// schedule for today if the time is still ahead, otherwise for tomorrow
if ((DateTime.DateParse(DateTime.Date(DateTime.getNow()))+_timetoticks(_timestring))>DateTime.getNow()) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(java.lang.Object)(mostCurrent._reminder.getObject()),(long) (DateTime.DateParse(DateTime.Date(DateTime.getNow()))+_timetoticks(_timestring)),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Adding 86,400,000 ms (one day) before taking the date gives the start of tomorrow, and the time
// of day is added to that.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(java.lang.Object)(mostCurrent._reminder.getObject()),(long) (DateTime.DateParse(DateTime.Date(DateTime.getNow()+DateTime.TicksPerDay))+_timetoticks(_timestring)),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(java.lang.Object)(mostCurrent._reminder.getObject()));
 };
 } 
       catch (Exception e) {
			// A bad time string lands here, so no reminder stays scheduled after a failed parse.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(java.lang.Object)(mostCurrent._reminder.getObject()));
 };
return "";
}
public static Common.ResumableSubWrapper  _setlastlocation() throws Exception{
ResumableSub_SetLastLocation rsub = new ResumableSub_SetLastLocation(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SetLastLocation extends BA.ResumableSub {
public ResumableSub_SetLastLocation(raldadex.nightowl.main2 parent) {
this.parent = parent;
}
raldadex.nightowl.main2 parent;
String _retval = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = -1;
_retval = "";
// the page reports its current title back through LogThis with a "location:" prefix
_executejs("b4a.CallSub('LogThis',false,'location:'+InsomniaCure.app.getController('ReferencingControllerMixin').getNavBar().getTitle());");
anywheresoftware.b4a.keywords.Common.LogImpl("57340036","Main2 SetLastLocation After",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (true) break;
}
}
}
}
public static String  _shareurl(String _url,String _subject) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_url));
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(_subject));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _showmsg(String _msgtitle,String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59502721","ShowMsg MsgTitle="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_msgtitle)+", Msg="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_msg),0);
mostCurrent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_msgtitle));
return "";
}
public static void  _showmsgbox2(String _msgtitle,String _msg,String _callback) throws Exception{
ResumableSub_ShowMsgBox2 rsub = new ResumableSub_ShowMsgBox2(null,_msgtitle,_msg,_callback);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShowMsgBox2 extends BA.ResumableSub {
public ResumableSub_ShowMsgBox2(raldadex.nightowl.main2 parent,String _msgtitle,String _msg,String _callback) {
this.parent = parent;
this._msgtitle = _msgtitle;
this._msg = _msg;
this._callback = _callback;
}
raldadex.nightowl.main2 parent;
String _msgtitle;
String _msg;
String _callback;
String _buttontext = "";
anywheresoftware.b4a.objects.collections.List _buttontextlist = null;
String _buttonyestext = "";
String _buttonnotext = "";
String _buttoncanceltext = "";
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("59568257",_callback,0);
// callback format: "<js>~<yes>,<no>[,<cancel>]"
_buttontext = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_callback)[(int) (1)];
_buttontextlist = new anywheresoftware.b4a.objects.collections.List();
_buttontextlist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",_buttontext));
_buttonyestext = BA.ObjectToString(_buttontextlist.Get((int) (0)));
_buttonnotext = BA.ObjectToString(_buttontextlist.Get((int) (1)));
_buttoncanceltext = "";
if (true) break;

case 1:
this.state = 6;
// A cancel button appears only when exactly three labels are given. With two labels it stays
// empty.
if (_buttontextlist.getSize()==3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_buttoncanceltext = BA.ObjectToString(_buttontextlist.Get((int) (2)));
 if (true) break;

case 6:
this.state = 7;
// The part before "~" becomes the JavaScript to run with the chosen button's label.
_callback = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_callback)[(int) (0)];
anywheresoftware.b4a.keywords.Common.LogImpl("59568265","ShowMsg2  MsgTitle="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_msgtitle)+", Msg="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_msg)+", ButtonText="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_buttontext),anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("59568266","Callback = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_callback),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_sf = mostCurrent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_msgtitle),_buttonyestext,_buttoncanceltext,_buttonnotext,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 15;
return;
case 15:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
this.state = 14;
// -1, -2 and -3 are the positive, negative and cancel responses
switch (BA.switchObjectToInt(_result,-1,-2,-3)) {
case 0: {
this.state = 9;
continue;
}
case 1: {
this.state = 11;
continue;
}
case 2: {
this.state = 13;
continue;
}
}
if (true) break;

case 9:
this.state = 14;
// The label is lowercased before substitution. For example "Yes" becomes the argument "yes".
_callback = _replacevarwithval(_buttonyestext.toLowerCase(),_callback);
 if (true) break;

case 11:
this.state = 14;
_callback = _replacevarwithval(_buttonnotext.toLowerCase(),_callback);
 if (true) break;

case 13:
this.state = 14;
_callback = _replacevarwithval(_buttoncanceltext.toLowerCase(),_callback);
 if (true) break;

case 14:
this.state = -1;
;
_executejs(_callback);
if (true) break;
}
}
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _shownativeadminpanel() throws Exception{
_getvaluefromwebview("Ext.Ajax.useNativeLog");
_getvaluefromwebview("Ext.Ajax.useNativeReadingTask");
return "";
}
public static String  _showpage(String _pagedatajson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_pagedatajson);
_m = _jp.NextObject();
anywheresoftware.b4a.keywords.Common.LogImpl("58454148","PageDataJSON: "+_pagedatajson,anywheresoftware.b4a.keywords.Common.Colors.RGB(0,242,255));
// A true "reviewing" value hides the completion buttons. A missing or false value shows them.
if (BA.ObjectToBoolean(_m.Get((Object)("reviewing")))) { 
mostCurrent._task_reading._showcompletionbuttons = anywheresoftware.b4a.keywords.Common.False;}
else {
mostCurrent._task_reading._showcompletionbuttons = anywheresoftware.b4a.keywords.Common.True;}
;
// Called delayed so the target activity is running when Show receives the html and title.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(java.lang.Object)(mostCurrent._task_reading.getObject()),"Show",_m.Get((Object)("html")),_m.Get((Object)("title")));
return "";
}
public static String  _showsleeplog(String _recordmapjson,String _lastentryrecordmapjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp2 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.BA.IterableList _keys;
int _index;
int _count;
Object _k = null;
anywheresoftware.b4a.keywords.Common.LogImpl("58323079",_recordmapjson,anywheresoftware.b4a.keywords.Common.Colors.RGB(198,126,19));
anywheresoftware.b4a.keywords.Common.LogImpl("58323080","Last entry: "+_lastentryrecordmapjson,anywheresoftware.b4a.keywords.Common.Colors.RGB(131,0,255));
// An empty record string starts a new entry: an empty map with editing off. showlogdate keeps its
// previous value in that case.
if (_recordmapjson.length()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("58323082","A",0);
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_recordmapjson);
_m = _jp.NextObject();
mostCurrent._task_sleeplog._recordmap = _m;
mostCurrent._task_sleeplog._editing = BA.ObjectToBoolean(_m.Get((Object)("editing")));
mostCurrent._task_sleeplog._showlogdate = BA.ObjectToBoolean(_m.Get((Object)("showlogdate")));
anywheresoftware.b4a.keywords.Common.LogImpl("58323090","B",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("58323092","C",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._task_sleeplog._recordmap = _m;
mostCurrent._task_sleeplog._editing = anywheresoftware.b4a.keywords.Common.False;
 };
if (_lastentryrecordmapjson.length()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("58323099","D",0);
_jp2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp2.Initialize(_lastentryrecordmapjson);
_m2 = _jp2.NextObject();
// The existing map is reinitialized and refilled key by key. When the string is empty, it is
// replaced with a new empty map instead.
mostCurrent._task_sleeplog._lastentryrecordmap.Initialize();
_keys = _m2.Keys();
_index = 0;
_count = _keys.getSize();
while (_index < _count) {
_k = _keys.Get(_index);
_index++;
anywheresoftware.b4a.keywords.Common.LogImpl("58323105",BA.ObjectToString(_k),0);
mostCurrent._task_sleeplog._lastentryrecordmap.Put(_k,_m2.Get(_k));
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("58323108","E",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("58323116","F",0);
_m = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._task_sleeplog._lastentryrecordmap = _m;
 };
// Called delayed so the sleep-log activity is started before Show runs.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(java.lang.Object)(mostCurrent._task_sleeplog.getObject()),"Show");
return "";
}
public static String  _showvideo(String _pagedatajson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_pagedatajson);
_m = _jp.NextObject();
anywheresoftware.b4a.keywords.Common.LogImpl("58519684","PageDataJSON: "+_pagedatajson,anywheresoftware.b4a.keywords.Common.Colors.RGB(0,242,255));
if (BA.ObjectToBoolean(_m.Get((Object)("reviewing")))) { 
mostCurrent._task_video._showcompletionbuttons = anywheresoftware.b4a.keywords.Common.False;}
else {
mostCurrent._task_video._showcompletionbuttons = anywheresoftware.b4a.keywords.Common.True;}
;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(java.lang.Object)(mostCurrent._task_video.getObject()),"Show",_m.Get((Object)("title")),_m.Get((Object)("url")));
return "";
}
public static String  _taskcompletedtap() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59043969","TaskCompleted",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.getController('TaskController').taskDoneTap();");
return "";
}
public static String  _tasknotcompletedtap() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("59109505","TaskCompleted",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("InsomniaCure.app.getController('TaskController').taskCancelTap();");
return "";
}
/**
 * Parses "H:MM" into milliseconds from midnight. For example "7:30" gives 7 × 3,600,000 + 30 ×
 * 60,000 = 27,000,000. The input must contain a colon; without one, indexOf returns -1 and
 * substring throws.
 */
public static double  _timetoticks(String _t) throws Exception{
String _s = "";
String _h = "";
String _m = "";
_s = _t.trim();
_h = _s.substring((int) (0),_s.indexOf(":"));
_m = _s.substring((int) (_s.indexOf(":")+1));
anywheresoftware.b4a.keywords.Common.LogImpl("57995396","h "+_h,0);
anywheresoftware.b4a.keywords.Common.LogImpl("57995397","m "+_m,0);
if (true) return Double.parseDouble(_h)*DateTime.TicksPerHour+Double.parseDouble(_m)*DateTime.TicksPerMinute;
return 0;
}
public static String  _usenativelogs(boolean _b) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("58847361","Ext.Ajax.useNativeLog="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b)+";",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("Ext.Ajax.useNativeLog="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b)+";");
return "";
}
public static String  _usenativereadingtasks(boolean _b) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("58912897","Ext.Ajax.useNativeReadingTask="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b)+";",anywheresoftware.b4a.keywords.Common.Colors.Green);
_executejs("Ext.Ajax.useNativeReadingTask="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b)+";");
return "";
}
public static void  _wv_pagefinished(String _url) throws Exception{
ResumableSub_wv_PageFinished rsub = new ResumableSub_wv_PageFinished(null,_url);
rsub.resume(processBA, null);
}
public static class ResumableSub_wv_PageFinished extends BA.ResumableSub {
public ResumableSub_wv_PageFinished(raldadex.nightowl.main2 parent,String _url) {
this.parent = parent;
this._url = _url;
}
raldadex.nightowl.main2 parent;
String _url;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("57536644","wv_PageFinished LastLocation="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_lastlocation)+", Reloading="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_reloading)+", URL="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_url),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (true) break;

case 1:
this.state = 12;
// Navigation runs only after a reload this class started. A normal page load skips straight to the
// end.
if (_reloading) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Waits 500 ms after the reloaded page reports finished before calling into it.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 13;
return;
case 13:
this.state = 4;
;
_reloading = anywheresoftware.b4a.keywords.Common.False;
// The launch time restarts here, so the one-minute rule counts from the last reload.
_timeoflaunch = DateTime.getNow();
 if (true) break;

case 4:
// navigate back to the page that was open before the reload
this.state = 11;
// A _lastlocation that matches none of the three titles leaves the page on its start screen.
switch (BA.switchObjectToInt(_lastlocation,"Today's Task","Review","Preview")) {
case 0: {
this.state = 6;
continue;
}
case 1: {
this.state = 8;
continue;
}
case 2: {
this.state = 10;
continue;
}
}
if (true) break;

case 6:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("57536651","Trying to go to Today's Tasks",0);
_executejs("InsomniaCure.app.getController('TaskController').showToday();");
 if (true) break;

case 8:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("57536654","Trying to go to Completed Content",0);
_executejs("InsomniaCure.app.getController('TaskController').showReview();");
 if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("57536657","Trying to go to Education Preview",0);
_executejs("InsomniaCure.app.getController('TaskController').showPreview();");
 if (true) break;

case 11:
this.state = 12;
;
if (true) break;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
public static boolean  _wv_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.keywords.Common.LogImpl("57929857","override url",0);
anywheresoftware.b4a.keywords.Common.LogImpl("57929858",_url,0);
// URLs containing this address are left for the WebView to load.
if (_url.indexOf("http://192.168.0.230/insomniacure")>-1) { 
 }else 
{ 
// Any URL containing "http" or "mailto:" opens outside the app. Returning true stops the WebView
// from loading it.
if ((_url.indexOf("http")>-1) || (_url.indexOf("mailto:")>-1)) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
// Opens the store page but still returns false, so the WebView also handles the URL.
if (_url.indexOf("RateApp")>-1) { 
_rate();
 };
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
}

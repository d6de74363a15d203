/*
 * Runs the sleep-log entry screen as an Android activity that hands its lifecycle to the B4A
 * runtime. onCreate builds or reuses the shared processBA, then WaitForLayout polls until the root
 * layout has a size, and afterFirstLayout raises globals, activity_create and activity_resume in
 * that order. _show builds the form, fills defaults through _add_choices and loads any stored
 * record through a tag-to-view map. Save validates the answers, works out time in bed, total sleep
 * and efficiency, and hands a JSON record to main2 before finishing. Static fields such as
 * _map_currentsleeplogdata and _lastscrollposition carry a half-filled form across pause and
 * resume.
 */
package raldadex.nightowl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Android callbacks below forward to the B4A runtime as hooks and raised events, and the
 * static fields let runtime state outlive any one instance of the activity.
 */
public class task_sleeplog extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event subs reach every view through it, so they act on whichever instance is current.
	 */
	public static task_sleeplog mostCurrent;
	/**
	 * Reset to false by each onCreate, then set once the first layout pass is seen, so
	 * WaitForLayout stops polling and afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process and is passed as
	 * FirstTime, so process-level setup runs only once.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Both constants are read in onCreate before setContentView, giving a window with no title bar
	 * that covers the status bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; when a later instance is created, onCreate
     * finishes that one if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused in processBA
     * and keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and reused by every later instance, so subs and
     * static data survive recreation.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cache for whether activity_keypress exists; null means it has not been looked up yet, and
	 * the first onKeyDown fills it in.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: mostCurrent is set first so WaitForLayout and afterFirstLayout target
		// this instance, and window features are requested before setContentView.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only while processBA is still null are the subs loaded and the device scale set; every
		// other creation takes the else branch and may finish an earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "raldadex.nightowl", "raldadex.nightowl.task_sleeplog");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (task_sleeplog).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which is why this runs before
        	// the layout is set at the end of onCreate.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the shared link to the old activity BA, so nothing uses it until afterFirstLayout
        // installs the BA for this instance.
        processBA.sharedProcessBA.activityBA = null;
		
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the layout poll runs again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is posted only when startFromActivity returns true; wl is also handed to
        // that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
        	BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks the layout every 5 ms until it has a nonzero width, then copies the measured size
	 * into its layout params and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again instead of building views with no size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params in place of whatever
			// they held before.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a poll still queued returns at once instead of creating a
			// second activity BA.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, then raises events in order: shell events if in shell
	 * mode, process globals, globals, activity_create with isFirst, and finally activity_resume.
	 */
	private void afterFirstLayout() {
        // An instance that is no longer current does not build its UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "raldadex.nightowl", "raldadex.nightowl.task_sleeplog");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter to 0 before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first creation, CREATE is raised on
        // every creation, and the activity wrapper is then set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            
				processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.nightowl.task_sleeplog", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module are set up before this activity's globals and before
        // activity_create, so the create handler can rely on both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (task_sleeplog) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creations pass FirstTime as false and take the
		// _show path.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (task_sleeplog) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so the menu is
        // rebuilt from items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use; items are kept in the order added, duplicates included, and
	 * become menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
         try {
           if (processBA.subExists("activity_actionbarhomeclick")) {
              Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                  getClass().getMethod("getActionBar").invoke(this), true);
           }
         } catch (Exception e) {
        	 e.printStackTrace();
         }
          // A hook that returns true is treated as having built the menu itself.
          if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
              return true;    
		// With no items, false is returned and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is applied by reflection, and only for items marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the item's event name lowercased with BA.cul plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The fixed item id picks the case that raises activity_actionbarhomeclick and consumes the
    // click; any other item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored; this method always returns true.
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * One listener per menu item; it raises eventName_click with the item's title as the sender
	 * and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object, the form in which this activity can be named as a target, as
     * main2.getObject() is named by the subs below.
     */
    public static Class<?> getObject() {
		return task_sleeplog.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The onkeydown hook runs first and can consume the key before activity_keypress is looked
        // at.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // For key code 4 on API 18 and above, the handler is posted to run later and the key
            // is consumed at once, so the handler's answer cannot change the return value.
            if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                // Other keys run the handler now and are consumed only when runDirectly returns
                // true.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress either from the queue, through run with kc, or directly from
     * onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
           runDirectly(kc);
        }
        /**
         * A null or true result consumes the key; false with key code 4 finishes the activity and
         * consumes it; false for any other key returns false so the default key handling runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same order as onKeyDown: the hook first, then activity_keyup, whose existence is looked
        // up once and cached.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from the handler consumes the key; false falls through to the
			// default handling.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        // Only the current instance raises activity_pause.
        if (this != mostCurrent)
			return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (task_sleeplog) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (task_sleeplog) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, processBA is marked paused and mostCurrent is cleared, so
        // static subs see no current activity until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing stores this instance so that a newly created one can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, whichever instance was stored.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set again on each resume, so static subs target this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after onResume returns
        	// and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and checks twice that it is still current: before unpausing
     * processBA and again before raising activity_resume, so a stale message does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (task_sleeplog) Resume **");
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives this instance new view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and a granted result is passed as true. grantResults
            // must be at least as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure,
     * including a missing class, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reset to false on cancel and on save; its value when saving is stored under the editing key of
 * the record.
 */
public static boolean _editing = false;
/**
 * Picks the log_visible_date or log_hidden_date layout in _show and shifts the question numbers in
 * save validation messages up by one.
 */
public static boolean _showlogdate = false;
/**
 * Form values taken on every pause and reloaded on resume when the map is initialized and not
 * empty.
 */
public static anywheresoftware.b4a.objects.collections.Map _map_currentsleeplogdata = null;
/**
 * Scroll position taken on pause and restored on resume along with the form values.
 */
public static int _lastscrollposition = 0;
public static long _editingpk = 0L;
/**
 * Set when the user closed the activity; the next resume rebuilds the form with _show and clears
 * it.
 */
public static boolean _closed = false;
public static anywheresoftware.b4a.objects.collections.List _numawakenings = null;
public static anywheresoftware.b4a.objects.collections.List _sleephours = null;
/**
 * Choice lists for the three rating combo boxes; index 0 of each is a prompt, so index n stands
 * for rating n - 1.
 */
public static anywheresoftware.b4a.objects.collections.List _sleepquality = null;
public static anywheresoftware.b4a.objects.collections.List _otherratings = null;
public static anywheresoftware.b4a.objects.collections.List _stressratings = null;
public static anywheresoftware.b4a.objects.collections.List _depressionratings = null;
/**
 * Tag-to-view map built from the log panel's views; _loadrecordtoformforediting also puts the
 * three rating combos into it under their record keys.
 */
public map_b4x _viewmap = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Upper limit on the log panel width; narrower screens use the full width and wider ones center
 * the panel.
 */
public static int _maxwidth = 0;
/**
 * Record loaded into the form by _show whenever this map is initialized.
 */
public static anywheresoftware.b4a.objects.collections.Map _recordmap = null;
/**
 * Whether this map is initialized decides the top panel height in _show and whether the last-entry
 * button is kept.
 */
public static anywheresoftware.b4a.objects.collections.Map _lastentryrecordmap = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _topbuttonpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _logholderpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _logdatebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _outofbedtime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bedtimedate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bedtimetime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtawakeningsmin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtminstosleep = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtawakenings = null;
public anywheresoftware.b4a.objects.EditTextWrapper _daynum = null;
public raldadex.nightowl.b4xcombobox _b4xcomboboxsleepquality = null;
public raldadex.nightowl.b4xcombobox _b4xcomboboxstress = null;
public raldadex.nightowl.b4xcombobox _b4xcomboboxsadness = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tstbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tibbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _wasobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _solbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _loginstructionsbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _label20 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _sleepcharacteristicspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bedtimespanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _ratingspanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _thelastentrybutton = null;
public raldadex.nightowl.main _main = null;
public raldadex.nightowl.changelog _changelog = null;
public raldadex.nightowl.reminder _reminder = null;
public raldadex.nightowl.starter _starter = null;
public raldadex.nightowl.store_update_history _store_update_history = null;
public raldadex.nightowl.stringhelper _stringhelper = null;
public raldadex.nightowl.main2 _main2 = null;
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
/**
 * On the first creation the saved-form map is initialized and the scroll position reset, and the
 * form is not built here; any later creation rebuilds it with _show.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55636097","Task_sleeplog Activity_Create FirstTime=" + BA.ObjectToString(_firsttime),-6749953);
if (_firsttime) { 
_map_currentsleeplogdata.Initialize();
_lastscrollposition = (int) (0);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_firsttime)) { 
_show();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55898241","Activity_Pause UserClosed=" + BA.ObjectToString(_userclosed),-6749953);
if (_userclosed) { 
// Only a pause the user caused marks the form as closed, which makes the next resume rebuild it.
_closed = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._main2._returningfromnativeactivity = anywheresoftware.b4a.keywords.Common.True;
// The snapshot is taken with subtractone true, so each rating combo is stored as index - 1; resume
// adds 1 back when it loads the snapshot.
_map_currentsleeplogdata = _get_field_data(anywheresoftware.b4a.keywords.Common.True);
_lastscrollposition = mostCurrent._sv.getScrollPosition();
return "";
}
/**
 * Rebuilds the form after a user close, then refills it from the pause snapshot and restores the
 * scroll position.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55832705","Task_sleeplog Activity_Resume",-6749953);
try { 
if (_closed) { 
_show();
 };
// If _show throws, the exception is recorded, this line is skipped and _closed stays true.
_closed = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
// An empty or uninitialized snapshot leaves the form with whatever _show put in it.
if (_map_currentsleeplogdata.IsInitialized() && _map_currentsleeplogdata.getSize()>0) { 
_loadrecordtoformforediting(_map_currentsleeplogdata);
mostCurrent._sv.setScrollPosition(_lastscrollposition);
 };
return "";
}
/**
 * Fills a new form with defaults: bedtime 8 hours before now, today as log date, now as out-of-bed
 * time, and the rating lists in the combos. The time format is restored at the end, but the date
 * format is left as MM/dd/yyyy.
 */
public static String  _add_choices() throws Exception{
String _currentformat2 = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_currentformat2 = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
// default bedtime is 8 hours before now
mostCurrent._bedtimetime.setText(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*8));
// Spanish-style a. m. and p. m. markers are replaced with AM and PM, the markers that
// _loadrecordtoformforediting checks for.
mostCurrent._bedtimetime.setText(mostCurrent._bedtimetime.getText().replace("a. m.","AM").replace("p. m.","PM"));
mostCurrent._logdatebutton.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._outofbedtime.setText(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._outofbedtime.setText(mostCurrent._outofbedtime.getText().replace("a. m.","AM").replace("p. m.","PM"));
// Each combo gets a list whose index 0 is a prompt, which save validation treats as no answer.
mostCurrent._b4xcomboboxsleepquality._setitems(_sleepquality);
mostCurrent._b4xcomboboxstress._setitems(_stressratings);
mostCurrent._b4xcomboboxsadness._setitems(_depressionratings);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_currentformat2);
return "";
}
/**
 * Adds a leading zero only to a one-character string, so "7" becomes "07" while "12" and "" come
 * back unchanged.
 */
public static String  _addlz(String _values) throws Exception{
if (_values.length()==1) { 
_values = "0"+_values;};
return _values;
}
public static String  _apply_colors() throws Exception{
mostCurrent._panelhelper._applydefaultlighttheme(mostCurrent.activityBA,mostCurrent._logholderpanel,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens a modal date dialog set to the bedtime's current date and, on OK, writes the chosen date
 * back to the bedtime date button.
 */
public static String  _bedtimedate_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs2.InputDialog.DateDialog _dd = null;
int _result = 0;
_dd = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.DateDialog();
// The same format is used to parse the current button text and to format the chosen date below; it
// is not restored afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._bedtimedate.getText()+" "+mostCurrent._bedtimetime.getText())));
_dd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._bedtimedate.getText()+" "+mostCurrent._bedtimetime.getText())));
_dd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._bedtimedate.getText()+" "+mostCurrent._bedtimetime.getText())));
_result = _dd.Show("Set event date","Set Date","OK","","Cancel",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Date formats with the yyyy-MM-dd HH:mm:ss pattern, so the text holds a space before the clock
// part and the next line can cut at it.
mostCurrent._bedtimedate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dd.getDateTicks())));
// keep only the date part
mostCurrent._bedtimedate.setText(BA.ObjectToCharSequence(mostCurrent._bedtimedate.getText().substring((int) (0),mostCurrent._bedtimedate.getText().indexOf(" "))));
 };
return "";
}
/**
 * Starts the resumable bedtime picker; the call returns when the sub first waits for the dialog.
 */
public static void  _bedtimetime_click() throws Exception{
ResumableSub_BedtimeTime_Click rsub = new ResumableSub_BedtimeTime_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the bedtime picker: state 0 saves the time format and creates the dialog at
 * now, 3 tries to preset it from the button text, 6 shows it and waits for dialog_result, 11 reads
 * the result, 9 writes the chosen time on OK, and 10 restores the format.
 */
public static class ResumableSub_BedtimeTime_Click extends BA.ResumableSub {
public ResumableSub_BedtimeTime_Click(raldadex.nightowl.task_sleeplog parent) {
this.parent = parent;
}
raldadex.nightowl.task_sleeplog parent;
String _oldtimeformat = "";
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
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
_td = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog();
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
break;

case 1:
this.state = 6;
// With catchState 5, a failure while parsing the button text in state 3 lands in state 5 and then
// 6, so the dialog still opens at the current time.
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Hour and minute come from the bedtime button text through stringhelper and are parsed as doubles
// before casting to int.
_td.SetTime((int) (Double.parseDouble(mostCurrent._stringhelper._gethourfromtime24hr(mostCurrent.activityBA,mostCurrent._bedtimetime.getText(),anywheresoftware.b4a.keywords.Common.False))),(int)(Double.parseDouble(mostCurrent._stringhelper._getminutefromtime(mostCurrent.activityBA,mostCurrent._bedtimetime.getText(),anywheresoftware.b4a.keywords.Common.False))),anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
this.catchState = 0;
break;

case 6:
this.state = 7;
this.catchState = 0;
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
_sf = _td.ShowAsync("At what time did you go to bed","Bedtime","OK","","Cancel",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
// WaitFor ties this sub to the dialog_result event of _sf; returning here leaves the loop, and the
// next resume call starts at state 11 with result[0] holding the response.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 11:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
mostCurrent._bedtimetime.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks())));
// The same marker replacement as in _add_choices keeps the button text in the AM and PM form.
mostCurrent._bedtimetime.setText(BA.ObjectToCharSequence(mostCurrent._bedtimetime.getText().replace("a. m.","AM").replace("p. m.","PM")));
anywheresoftware.b4a.keywords.Common.LogImpl("56422547",anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks()),0);
break;

case 10:
this.state = -1;
// Runs on both the OK and cancel paths, so the saved time format is put back either way.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
anywheresoftware.b4a.keywords.Common.LogImpl("56422550",anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks()),0);
break;

            default:
                break;
            }
        } 
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
			processBA.setLastException(e);
		}
    }
}
}
/**
 * Empty sub that exists so dialog_result can be waited for by name.
 */
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Replaces both record maps with new, uninitialized ones, so the next _show loads no record and
 * drops the last-entry button, then tells main2 through a delayed call and finishes.
 */
public static String  _btncancel_click() throws Exception{
_lastentryrecordmap = new anywheresoftware.b4a.objects.collections.Map();
_recordmap = new anywheresoftware.b4a.objects.collections.Map();
_editing = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main2.getObject()),"LogCancelClick");
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the resumable save; the call returns at once unless the sub first shows a question and
 * waits.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for saving: state 0 validates and builds the record, then ends after an error box,
 * waits on a question in state 1, or goes straight to state 2, which sends the record unless an
 * error was flagged.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(raldadex.nightowl.task_sleeplog parent) {
this.parent = parent;
}
raldadex.nightowl.task_sleeplog parent;
String _notcomplete = "";
int _startnumber = 0;
String _oldtimeformat = "";
float _tib = 0f;
float _tst = 0f;
int _se = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _entered = "";
String _olddateformat = "";
long _dateval = 0L;
String _bedtime = "";
String _uptime = "";
String _warningmessage = "";
boolean _fatalerror = false;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
// -1 is set first, so the incomplete-data and fatal-error paths end after this pass without
// saving.
this.state = -1;
_notcomplete = "";
// Question numbers in the message start at 3, or at 4 when the log date is shown; with the date
// hidden, an empty minutes-to-sleep field and an unset quality rating give "3. Minutes to get to
// sleep. 6. Sleep quality rating. ".
_startnumber = (int) (3);
if (_showlogdate) { 
_startnumber = _startnumber+1;
 };
// A field fails when it is empty or not a number, so "abc" is rejected just like a blank field.
if ((mostCurrent._edtminstosleep.getText()).equals("") || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edtminstosleep.getText()))) { 
_notcomplete = _notcomplete+BA.NumberToString(_startnumber)+". Minutes to get to sleep. ";
 };
if ((mostCurrent._edtawakenings.getText()).equals("") || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edtawakenings.getText()))) { 
_notcomplete = _notcomplete+BA.NumberToString((_startnumber+1))+". Number of awakenings. ";
 };
if ((mostCurrent._edtawakeningsmin.getText()).equals("") || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edtawakeningsmin.getText()))) { 
_notcomplete = _notcomplete+BA.NumberToString((_startnumber+2))+". Number of minutes awake during awakenings. ";
 };
// index 0 of each rating combo is the prompt item
if (mostCurrent._b4xcomboboxsleepquality._getselectedindex()==0) { 
_notcomplete = _notcomplete+BA.NumberToString((_startnumber+3))+". Sleep quality rating. ";
 };
if (mostCurrent._b4xcomboboxstress._getselectedindex()==0) { 
_notcomplete = _notcomplete+BA.NumberToString((_startnumber+4))+". Stress rating. ";
 };
if (mostCurrent._b4xcomboboxsadness._getselectedindex()==0) { 
_notcomplete = _notcomplete+BA.NumberToString((_startnumber+5))+". Sadness rating. ";
 };
if ((_notcomplete).equals("") == false) { 
// The modal box lists every missing answer at once; the state is still -1, so nothing is saved.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("The following questions are required.\n\n"+_notcomplete),BA.ObjectToCharSequence("Incomplete data"),mostCurrent.activityBA);
 }else {
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
// The time format is set to hh:mm a only around _calculatetime and restored right after.
_tib = _calculatetime(mostCurrent._bedtimetime.getText(),mostCurrent._outofbedtime.getText());
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
anywheresoftware.b4a.keywords.Common.LogImpl("56619157","tib before removing minutes: "+BA.NumberToString(_tib),0);
// Total sleep is time in bed minus awake minutes and minutes to fall asleep, each divided by 60,
// rounded to 2 places; 7.75 hours with 30 and 15 minutes gives 7.75 - 0.5 - 0.25 = 7.0, and
// efficiency is round(7.0 / 7.75 * 100) = 90.
_tst = (float) (anywheresoftware.b4a.keywords.Common.Round2(_tib-Double.parseDouble(mostCurrent._edtawakeningsmin.getText())/(double)60-Double.parseDouble(mostCurrent._edtminstosleep.getText())/(double)60,2));
_se = (int) (anywheresoftware.b4a.keywords.Common.Round((_tst/(double)_tib)*100));
anywheresoftware.b4a.keywords.Common.LogImpl("56619165","tib "+BA.NumberToString(_tib),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56619166","tst "+BA.NumberToString(_tst),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56619167","se "+BA.NumberToString(_se),0);
// The three results are shown on their buttons before the range checks, even when the save is then
// stopped.
mostCurrent._tibbutton.setText(BA.ObjectToCharSequence(_tib));
mostCurrent._tstbutton.setText(BA.ObjectToCharSequence(_tst));
mostCurrent._sebutton.setText(BA.ObjectToCharSequence(_se));
_m = new anywheresoftware.b4a.objects.collections.Map();
// Field data is read with subtractone false, so the combos give their raw index; the next three
// lines subtract 1, turning index 6, "5 - Good", into rating 5.
_m = _get_field_data(anywheresoftware.b4a.keywords.Common.False);
_m.Put((Object)("qualityrating"),(Object)(BA.ObjectToNumber(_m.Get((Object)("qualityrating")))-1));
_m.Put((Object)("stressrating"),(Object)(BA.ObjectToNumber(_m.Get((Object)("stressrating")))-1));
_m.Put((Object)("sadnessrating"),(Object)(BA.ObjectToNumber(_m.Get((Object)("sadnessrating")))-1));
_m.Put((Object)("editing"),(Object)(_editing));
_entered = BA.ObjectToString(_m.Get((Object)("entered")));
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
// The entered date is parsed as MM/dd/yyyy and written back as yyyy-MM-dd, and the previous date
// format is restored afterwards.
_dateval = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_entered);
// store the date as yyyy-MM-dd
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_entered = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateval);
_m.Put((Object)("entered"),(Object)(_entered));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
// Bed and up times are stored in 24-hour form.
_bedtime = mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("bedtime"))),anywheresoftware.b4a.keywords.Common.True);
_uptime = mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("uptime"))),anywheresoftware.b4a.keywords.Common.True);
_m.Put((Object)("bedtime"),(Object)(_bedtime));
_m.Put((Object)("uptime"),(Object)(_uptime));
_warningmessage = "";
_fatalerror = anywheresoftware.b4a.keywords.Common.False;
// More than 13 hours in bed is only a warning; 14.5 hours, for example, leads to a Yes/Cancel/No
// question instead of an error.
if (_tib>13) { 
_warningmessage = "Your time in bed is "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tib))+" hours. ";
 };
// Negative total sleep is set to 0 and is fatal, and its message replaces any time-in-bed warning.
if (_tst<0) { 
_tst = (float) (0);
_warningmessage = "Your total sleep time is less than 0.";
_fatalerror = anywheresoftware.b4a.keywords.Common.True;
 };
if (_fatalerror) { 
// The fatal path shows a modal error with the state still -1, so the record is not sent.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_warningmessage),BA.ObjectToCharSequence("Error - Review Data"),mostCurrent.activityBA);
 }else if ((_warningmessage).equals("") == false) { 
// A warning without a fatal error asks the user to confirm and waits for msgbox_result, resuming
// at state 1.
_sf = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence(_warningmessage+"\n\nDoes this seem accurate?"),BA.ObjectToCharSequence("Question"),"Yes","Cancel","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 1;
return;
 };
// With no warning and no error, state 2 sends the record on the next pass of the loop.
this.state = 2;
 };
break;

case 1:
this.state = 2;
_result = (Integer) result[0];
switch (_result) {
// A reply of -2 or -3 flags a fatal error so state 2 skips the save; any other reply lets the save
// go on.
case -2: case -3: {
_fatalerror = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please review your bed times."),BA.ObjectToCharSequence("Message"),mostCurrent.activityBA);
 break; }
}
;
break;

case 2:
this.state = -1;
if (anywheresoftware.b4a.keywords.Common.Not(_fatalerror)) { 
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_j.Initialize(_m);
_editing = anywheresoftware.b4a.keywords.Common.False;
// The JSON text is wrapped in single quotes and handed to main2's InsertUpdateLogRecord by a
// delayed call, and this activity then finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main2.getObject()),"InsertUpdateLogRecord","'"+_j.ToString()+"'");
mostCurrent._activity.Finish();
 };
break;

            default:
                break;
            }
    }
}
}
/**
 * Empty sub that exists so msgbox_result can be waited for by name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns the hours between two clock times, as whole hours plus a two-decimal fraction, and wraps
 * past midnight. Example: 11:30 PM to 7:15 AM gives mindiff 15 - 30 = -15, plus 60 = 45, with one
 * hour borrowed, so hourdiff is 7 - 23 - 1 = -17, plus 24 = 7. The result is 7 + 0.75 = 7.75.
 */
public static float  _calculatetime(String _starttime,String _endtime) throws Exception{
String _valuestart = "";
String _valuestop = "";
String _oldtimeformat = "";
float _hourstart = 0f;
float _hourend = 0f;
float _minstart = 0f;
float _minend = 0f;
float _mindiff = 0f;
float _hourdiff = 0f;
float _minfraction = 0f;
anywheresoftware.b4a.keywords.Common.LogImpl("56553605","in calc time",0);
// Both times are converted to 24-hour text before parsing with HH:mm.
_valuestart = mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,_starttime,anywheresoftware.b4a.keywords.Common.True);
_valuestop = mostCurrent._stringhelper._convertto24hrtime(mostCurrent.activityBA,_endtime,anywheresoftware.b4a.keywords.Common.True);
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
// Each time is parsed against today's date only to pull out its hour and minute, so the date part
// does not change the result.
_hourstart = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_valuestart));
_hourend = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_valuestop));
_minstart = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_valuestart));
_minend = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_valuestop));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
// Equal start and end times give 0, for example 10:00 PM to 10:00 PM.
_mindiff = _minend-_minstart;
_hourdiff = _hourend-_hourstart;
// Borrows an hour when the minutes go negative; this runs before the midnight wrap, so a span
// within one clock hour, such as 7:30 to 7:00, wraps to 23.5 hours.
if (_mindiff<0) { 
_mindiff = _mindiff+60;
_hourdiff = _hourdiff-1;
 };
// the span may cross midnight
if (_hourdiff<0) { 
_hourdiff = _hourdiff+24;
 };
// If rounding throws, the minutes count as 0 and only whole hours are returned.
try { 
_minfraction = (float) (anywheresoftware.b4a.keywords.Common.Round2(_mindiff/(double)60,2));
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
_minfraction = (float) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("56553639","hourdiff "+BA.NumberToString(_hourdiff),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56553640","minstart="+BA.NumberToString(_minstart)+" minend="+BA.NumberToString(_minend),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56553641","minDiff "+BA.NumberToString(_minfraction),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56553642","valuestart "+_valuestart,0);
anywheresoftware.b4a.keywords.Common.LogImpl("56553643","valuestop "+_valuestop,0);
anywheresoftware.b4a.keywords.Common.LogImpl("56553644","retval "+BA.NumberToString(_hourdiff+_minfraction),0);
return _minfraction+_hourdiff;
}
/**
 * Empty sub that exists so complete can be waited for by name.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Hides the progress dialog and finishes the activity.
 */
public static String  _dataoperation_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("56684673"," DataOperation_Complete ",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._activity.Finish();
return "";
}
/**
 * Walks every nested view of the log panel and builds a map from tag to value. A String tag gives
 * EditText text, a spinner index or Button text; a b4xcombobox tag gives its selected index, less
 * 1 when subtractone is true. A later view with the same tag overwrites an earlier one, and a
 * failure on one view is recorded and skipped.
 */
public static anywheresoftware.b4a.objects.collections.Map  _get_field_data(boolean _subtractone) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
String _tag = "";
String _stype = "";
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sp = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
raldadex.nightowl.b4xcombobox _b4xcombo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("56815746","get_field_data",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("56815749","LogHolderPanel.IsInitialized "+BA.ObjectToString(mostCurrent._logholderpanel.IsInitialized()),0);
_views = mostCurrent._logholderpanel.GetAllViewsRecursive();
_count = _views.getSize();
for (_index = 0;_index < _count;_index++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index))));
_tag = BA.ObjectToString(_v.getTag());
// Empty tags and the texts "null" and "XUI" are skipped, and only String tags reach this branch.
if ((_tag).equals("") == false && (_tag).equals("null") == false && (_tag).equals("XUI") == false && (_v.getTag() instanceof String)) {
anywheresoftware.b4a.keywords.Common.LogImpl("56815755","tag="+_tag,0);
_stype = anywheresoftware.b4a.keywords.Common.GetType(_v.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("56815756",_stype,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
new anywheresoftware.b4a.objects.EditTextWrapper().Initialize(mostCurrent.activityBA,"");
_et = (anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject())));
try {
_m.Put((Object)(_tag),(Object)(_et.getText()));
 } 
       catch (Exception e72) {
			processBA.setLastException(e72); };
 };
if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sp.Initialize(mostCurrent.activityBA,"");
_sp.setTag((Object)(_tag));
_sp = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject())));
try {
_m.Put((Object)(_tag),(Object)(_sp.getSelectedIndex()));
} 
       catch (Exception e85) {
			processBA.setLastException(e85);
 };
 };
// The type checks are separate ifs, so a view that is neither EditText, spinner nor Button adds
// nothing to the map.
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_bt = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject())));
try {
_m.Put((Object)(_tag),(Object)(_bt.getText()));
 } 
       catch (Exception e93) {
			processBA.setLastException(e93);
 };
 };
 }else 
if (_v.getTag() instanceof raldadex.nightowl.b4xcombobox) {
_b4xcombo = (raldadex.nightowl.b4xcombobox)(_v.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("56815813","Found b4xcombo tag="+BA.ObjectToString(_b4xcombo._tag),0);
try {
// With subtractone true, index 6 is stored as 5 and the prompt index 0 as -1.
if (_subtractone) { 
_m.Put((Object)(_b4xcombo._tag),(Object)(_b4xcombo._getselectedindex()-1));
 }else {
_m.Put((Object)(_b4xcombo._tag),(Object)(_b4xcombo._getselectedindex()));
 };
 } 
       catch (Exception e110) {
			processBA.setLastException(e110);
anywheresoftware.b4a.keywords.Common.LogImpl("56815822",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }
return _m;
}
/**
 * Gives each view field of the current instance a new wrapper whenever the globals event is
 * raised.
 */
public static String  _globals() throws Exception{
mostCurrent._viewmap = new map_b4x();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._topbuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._logholderpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bottompanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._logdatebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._outofbedtime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bedtimedate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bedtimetime = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtawakeningsmin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtminstosleep = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtawakenings = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._daynum = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._b4xcomboboxsleepquality = new raldadex.nightowl.b4xcombobox();
mostCurrent._b4xcomboboxstress = new raldadex.nightowl.b4xcombobox();
mostCurrent._b4xcomboboxsadness = new raldadex.nightowl.b4xcombobox();
mostCurrent._sebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tstbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tibbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wasobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._solbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loginstructionsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._sleepcharacteristicspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bedtimespanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ratingspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._thelastentrybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Fills the form from a record map by walking every key in the view map; an uninitialized record
 * changes nothing. Each value is trimmed, values that read as null are skipped, and the key picks
 * how the value is shown.
 */
public static String  _loadrecordtoformforediting(anywheresoftware.b4a.objects.collections.Map _record) throws Exception{
int _i = 0;
int _last = 0;
String _a = "";
Object _vtag = null;
Object _view = null;
B4XViewWrapper _vw = null;
String _curformat = "";
long _uptimeticks = 0L;
String _db = "";
String _datems = "";
if (_record.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("55767170","Loading form data from record",0);
// The three combos are put in the map under their record keys so the switch below can reach them.
mostCurrent._viewmap._put("qualityrating",(Object)(mostCurrent._b4xcomboboxsleepquality));
mostCurrent._viewmap._put("stressrating",(Object)(mostCurrent._b4xcomboboxstress));
mostCurrent._viewmap._put("sadnessrating",(Object)(mostCurrent._b4xcomboboxsadness));
// The size comes back as text and is parsed; for an empty map the last index is -1 and the loop
// does not run.
_last = (int) (Double.parseDouble(mostCurrent._viewmap._size())-1);
for (_i = 0;_i <= _last;_i++) {
_vtag = mostCurrent._viewmap._getkeyat(_i);
_a = BA.ObjectToString(_record.Get(_vtag));
_a = _a.trim();
// no bedtime stored: default to 8 hours before the up time
if (((_vtag).equals((Object)("bedtime"))) && ((_a.equals("") || _a.equals("null")) && _record.ContainsKey((Object)("uptime")))) { 
// The up time is parsed as HH:mm on today's date, and the result is formatted with the current
// time format, so an up time of 07:00 gives a bedtime 8 hours earlier, at 23:00.
_a = BA.ObjectToString(_record.Get((Object)("uptime")));
_curformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_uptimeticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_a);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_curformat);
_a = anywheresoftware.b4a.keywords.Common.DateTime.Time(_uptimeticks-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*8);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_a.equals("null"))) { 
_view = mostCurrent._viewmap._get(_vtag);
_vw = new B4XViewWrapper();
// Combos are left unwrapped; every other view is wrapped so its text can be set.
if (anywheresoftware.b4a.keywords.Common.GetType(_view).indexOf("b4xcombobox")==-1) {
_vw = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._viewmap._get(_vtag)));
 };
switch (anywheresoftware.b4a.BA.switchObjectToInt(_vtag,"entered","bedtime","uptime","qualityrating","stressrating","sadnessrating")) {
case 0: {
// The date is filled only when the record has no lastentry key, so a copied last entry keeps the
// date already on the form. The first 10 characters are read as MM/dd/yyyy if they hold a slash,
// otherwise as yyyy-MM-dd, and shown as MM/dd/yyyy; a shorter value throws.
if (anywheresoftware.b4a.keywords.Common.Not(_record.ContainsKey((Object)("lastentry")))) { 
_db = _a.substring((int) (0),(int) (10));
_curformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
if (_db.contains("/")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
_datems = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_db));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
_vw.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (Double.parseDouble(_datems)))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_curformat);
 };
 break; }
case 1: {
// A bedtime already holding AM or PM is shown as is; any other value is treated as 24-hour and
// converted.
if (_a.indexOf("PM")>-1 || _a.indexOf("AM")>-1) { 
_vw.setText(BA.ObjectToCharSequence(_a));
 }else {
_vw.setText(BA.ObjectToCharSequence(mostCurrent._stringhelper._convertto12hrtime(mostCurrent.activityBA,_a,anywheresoftware.b4a.keywords.Common.True)));
 };
 break; }
case 2: {
_vw.setText(BA.ObjectToCharSequence(mostCurrent._stringhelper._convertto12hrtime(mostCurrent.activityBA,_a,anywheresoftware.b4a.keywords.Common.True)));
 break; }
case 3: {
// Stored ratings are one below the combo index, so a stored 5 selects index 6 and 0 selects index
// 1, just past the prompt.
mostCurrent._b4xcomboboxsleepquality._setselectedindex((int) (Double.parseDouble(_a)+1));
 break; }
case 4: {
mostCurrent._b4xcomboboxstress._setselectedindex((int) (Double.parseDouble(_a)+1));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("55767235","adding value to sadness rating view",0);
mostCurrent._b4xcomboboxsadness._setselectedindex((int) (Double.parseDouble(_a)+1));
 break; }
default: {
// Other keys are shown as their text unchanged.
_vw.setText(BA.ObjectToCharSequence(_a));
 break; }
}
;
 };
 }
 };
return "";
}
/**
 * Empty handler; a date change does nothing.
 */
public static String  _logdate_datechanged(long _datevalue) throws Exception{
return "";
}
public static void  _logdatebutton_click() throws Exception{
ResumableSub_LogDateButton_Click rsub = new ResumableSub_LogDateButton_Click(null);
rsub.resume(processBA, null);
}
/**
 * Date picker for the log date: state 0 builds the dialog on the activity root with a date
 * template preset from the button text, waits for complete, and on a positive reply writes the
 * chosen date back as MM/dd/yyyy.
 */
public static class ResumableSub_LogDateButton_Click extends BA.ResumableSub {
public ResumableSub_LogDateButton_Click(raldadex.nightowl.task_sleeplog parent) {
this.parent = parent;
}
raldadex.nightowl.task_sleeplog parent;
raldadex.nightowl.b4xdialog _bx = null;
raldadex.nightowl.b4xdatetemplate _options = null;
String _olddateformat = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
_bx = new raldadex.nightowl.b4xdialog();
_bx._initialize(mostCurrent.activityBA,(B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))));
_options = new raldadex.nightowl.b4xdatetemplate();
_options._initialize(mostCurrent.activityBA);
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
// The button text is parsed as MM/dd/yyyy, and the previous date format is restored straight
// after.
_options._setdate(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._logdatebutton.getText()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
// A new XUI object supplies the positive response value that state 1 compares against.
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _bx._showtemplate(_options,"OK","","Cancel"));
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
mostCurrent._logdatebutton.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_options._getdate())));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
break;

case 4:
this.state = -1;
break;

            default:
                break;
            }
    }
}
}
public static String  _loginstructionsbutton_click() throws Exception{
// The completion buttons of task_reading are turned off before its Show is called with the
// instructions text and title.
mostCurrent._task_reading._showcompletionbuttons = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._task_reading.getObject()),"Show","<p><strong>Sleep log instructions:</strong></p><p>Maintaining an accurate sleep log is essential for this treatment program to work. You will need to complete the log <strong>EVERY DAY</strong>. The treatment program uses information from the log to provide sleep scheduling recommendations to re-boot your sleep system and to track your progress. Below is some advice for completion of the logs:</p><ul><li>The <em><strong>Duplicate Last Entry</strong></em> button makes a copy of the last sleep log you entered. After pressing it, review the log for anything that needs to be changed for your current log. It is optional to use this feature.</li></ul><ul><li>DO NOT LOOK AT A CLOCK TO DURING THE NIGHT TO COMPLETE LOGS! Instead, make your best guess.</li></ul><ul><li>Complete the logs EACH MORNING based on your best recollection of the previous day/night. You should avoid exposure to light during the 2 hours prior to your bedtime. Hence, we do not want you using your phone or other device to complete logs during the night.</li></ul><ul><li>You are asked to rate daytime sadness/mood and stress/anxiety. You are asked this because daytime stress and/or sadness can affect sleep. Also, poor sleep can affect your mood and ability to tolerate stress. With the inclusion of these variables you can assess the role of stress and mood in your sleep disturbance. Feel free to define these variables as you choose and respond accordingly.</li></ul><ul><li>When estimating time getting to sleep or time up in the night it does not have to be perfect, so don&rsquo;t obsess. Generally you will know if it was a long time (60 minutes) or a short time (5 minutes). If there is any question just give your best estimate.</li></ul><p>If you wish, you may print out a <a href=\"http://sleeplog-download.example/sleeplog.pdf\">paper-based sleep log</a> and transfer the data into the app each day.</p>","Sleep Log Instructions");
return "";
}
public static void  _outofbedtime_click() throws Exception{
ResumableSub_OutofBedTime_Click rsub = new ResumableSub_OutofBedTime_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state flow as the bedtime picker, but preset from and written back to the out-of-bed time
 * button, with its own prompt text.
 */
public static class ResumableSub_OutofBedTime_Click extends BA.ResumableSub {
public ResumableSub_OutofBedTime_Click(raldadex.nightowl.task_sleeplog parent) {
this.parent = parent;
}
raldadex.nightowl.task_sleeplog parent;
String _oldtimeformat = "";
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
_oldtimeformat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
_td = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog();
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_td.SetTime((int) (Double.parseDouble(mostCurrent._stringhelper._gethourfromtime24hr(mostCurrent.activityBA,mostCurrent._outofbedtime.getText(),anywheresoftware.b4a.keywords.Common.False))),(int)(Double.parseDouble(mostCurrent._stringhelper._getminutefromtime(mostCurrent.activityBA,mostCurrent._outofbedtime.getText(),anywheresoftware.b4a.keywords.Common.False))),anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
this.catchState = 0;
break;

case 6:
this.state = 7;
this.catchState = 0;
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
_sf = _td.ShowAsync("When did you get out of bed to start your day?","Out of bed time","OK","","Cancel",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 11:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
mostCurrent._outofbedtime.setText(BA.ObjectToCharSequence((anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks()))));
mostCurrent._outofbedtime.setText(BA.ObjectToCharSequence(mostCurrent._outofbedtime.getText().replace("a. m.","AM").replace("p. m.","PM")));
anywheresoftware.b4a.keywords.Common.LogImpl("56094864",anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks()),0);
break;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtimeformat);
anywheresoftware.b4a.keywords.Common.LogImpl("56094867",anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks()),0);
break;

            default:
                break;
            }
        } 
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
			processBA.setLastException(e);
		}
    }
}
}
/**
 * Sets the process-wide defaults once per process: editing off, log date hidden, empty snapshot,
 * the choice lists, the width cap and two empty record maps.
 */
public static String  _process_globals() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55505028","Task_sleeplog Process_Globals",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_editing = anywheresoftware.b4a.keywords.Common.False;
_showlogdate = anywheresoftware.b4a.keywords.Common.False;
_map_currentsleeplogdata = new anywheresoftware.b4a.objects.collections.Map();
_lastscrollposition = 0;
_editingpk = 0L;
_closed = false;
_numawakenings = new anywheresoftware.b4a.objects.collections.List();
_numawakenings.Initialize();
_numawakenings.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"}));
_sleephours = new anywheresoftware.b4a.objects.collections.List();
_sleephours.Initialize();
_sleephours.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"}));
_sleepquality = new anywheresoftware.b4a.objects.collections.List();
_sleepquality.Initialize();
// Index 0 is the prompt and indices 1 to 11 stand for ratings 0 to 10, which is why save subtracts
// 1 and load adds 1.
_sleepquality.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sleep Quality Rating","0 - Extremely Poor","1","2","3","4","5 - Good","6","7","8","9","10 - Excellent"}));
_otherratings = new anywheresoftware.b4a.objects.collections.List();
_otherratings.Initialize();
_otherratings.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Choose","0 - None","1","2","3","4","5 - Moderate","6","7","8","9","10 - Severe"}));
_stressratings = new anywheresoftware.b4a.objects.collections.List();
_stressratings.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Yesterday's Stress Rating","0 - None","1","2","3","4","5 - Moderate","6","7","8","9","10 - Severe"}));
_depressionratings = new anywheresoftware.b4a.objects.collections.List();
_depressionratings.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Yesterday's Depression Rating","0 - None","1","2","3","4","5 - Moderate","6","7","8","9","10 - Severe"}));
// The 600 dip cap is turned into pixels for the current screen.
_maxwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600));
// Both maps start initialized, so the first _show loads the empty record and keeps the last-entry
// button until cancel replaces them.
_recordmap = new anywheresoftware.b4a.objects.collections.Map();
_lastentryrecordmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Rebuilds the whole screen: a scroll view above a 70 dip bottom bar, the top buttons, the log
 * panel centered at up to _maxwidth, defaults, the tag map, any stored record, the bottom buttons,
 * colors and text fitting, and finally a content height taken from the panel's contents.
 */
public static String  _show() throws Exception{
int _width = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("55701634","Task_reading show",0);
mostCurrent._activity.RemoveAllViews();
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
_width = mostCurrent._activity.getWidth();
if (_width>_maxwidth) { 
_width = _maxwidth;};
// The scroll view spans the full width and stops 70 dip above the bottom, where the button bar
// goes; only the log panel is capped in width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._logholderpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._topbuttonpanel.Initialize(mostCurrent.activityBA,"");
if (_lastentryrecordmap.IsInitialized()) { 
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._topbuttonpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._topbuttonpanel.LoadLayout("log_top_buttons",mostCurrent.activityBA);
 }else {
// Without a last-entry record the top panel gets 100 dip and the last-entry button is removed; in
// either case the height is then cut to the panel's content bottom.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._topbuttonpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._topbuttonpanel.LoadLayout("log_top_buttons",mostCurrent.activityBA);
mostCurrent._thelastentrybutton.RemoveView();
 };
mostCurrent._topbuttonpanel.setHeight((int) (Double.parseDouble(mostCurrent._panelhelper._getmaxcontentbottom(mostCurrent.activityBA,mostCurrent._topbuttonpanel))));
// The panel is centered: a 1200 px wide screen with a 900 px cap gives an x offset of (1200 - 900)
// / 2 = 150.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._logholderpanel.getObject()),(int) (((mostCurrent._activity.getWidth()-_width)/2.0)),mostCurrent._topbuttonpanel.getHeight(),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
if (_showlogdate) { 
mostCurrent._logholderpanel.LoadLayout("log_visible_date",mostCurrent.activityBA);
 }else {
mostCurrent._logholderpanel.LoadLayout("log_hidden_date",mostCurrent.activityBA);
 };
// Defaults are written before the stored record is loaded, so record values replace the default
// dates and times.
_add_choices();
// The tag-to-view map is read from the log panel's views, so it is rebuilt only after that layout
// is loaded. The last-entry button and a resume load through it too, so it is built for every form.
mostCurrent._viewmap._initialize(processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("55701677","LogHolderPanel.IsInitialized "+BA.ObjectToString(mostCurrent._logholderpanel.IsInitialized()),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._viewmap = mostCurrent._panelhelper._gettagmap_b4x(mostCurrent.activityBA,mostCurrent._logholderpanel);
if (_recordmap.IsInitialized()) { 
_loadrecordtoformforediting(_recordmap);
 };
mostCurrent._bottompanel.Initialize(mostCurrent.activityBA,"");
// The bottom bar starts at height minus 70 dip, exactly where the scroll view ends.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bottompanel.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._bottompanel.LoadLayout("formbuttons",mostCurrent.activityBA);
mostCurrent._bottompanel.setColor(-13021085);
_apply_colors();
mostCurrent._sv.setColor(-11834748);
new anywheresoftware.b4a.objects.collections.List().Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new B4XViewWrapper[]{(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label1.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label2.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label3.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label4.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label5.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label7.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label8.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._label9.getObject())}));
mostCurrent._labelsextra._fitalltextonlyforoverflows(mostCurrent.activityBA,mostCurrent._sv.getPanel());
mostCurrent._labelsextra._autosizetextcompatible(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._label5.getObject()))));
mostCurrent._labelsextra._autofitlistcompatible(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ArrayToList(new B4XViewWrapper[]{(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._outofbedtime.getObject()),(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._bedtimetime.getObject())}));
mostCurrent._panelhelper._setborderdrawable(mostCurrent.activityBA,(B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._btncancel.getObject())),-6225910,mostCurrent._panelhelper._color_lighten(mostCurrent.activityBA,-6225910,(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._panelhelper._setborderdrawable(mostCurrent.activityBA,(B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._btnsave.getObject())),-16742641,mostCurrent._panelhelper._color_lighten(mostCurrent.activityBA,-16742641,(int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The scroll content is the log panel's content bottom plus 300 dip.
mostCurrent._sv.getPanel().setHeight((int) (Double.parseDouble(mostCurrent._panelhelper._getmaxcontentbottom(mostCurrent.activityBA,mostCurrent._logholderpanel))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))));
return "";
}
public static String  _thelastentrybutton_click() throws Exception{
// Removing entered and adding lastentry on the stored map makes this load, and any later load of
// the same map, leave the log date as it is.
if (_lastentryrecordmap.ContainsKey((Object)("entered"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("57012354","Should remove key",0);
_lastentryrecordmap.Remove((Object)("entered"));
_lastentryrecordmap.Put((Object)("lastentry"),(Object)(""));
anywheresoftware.b4a.keywords.Common.LogImpl("57012357","contains entered?"+BA.ObjectToString(_lastentryrecordmap.ContainsKey((Object)("entered"))),0);
 };
_loadrecordtoformforediting(_lastentryrecordmap);
return "";
}
public static String  _timetest() throws Exception{
int _i = 0;
long _val1 = 0L;
long _val2 = 0L;
for (_i = 1;_i <= 24;_i++) {
_val1 = (long) (Double.parseDouble(mostCurrent._stringhelper._convertto12hrtime(mostCurrent.activityBA,BA.NumberToString(_i)+":00",anywheresoftware.b4a.keywords.Common.True)));
_val2 = (long) (Double.parseDouble(mostCurrent._stringhelper._convertto12hrtime_manually(mostCurrent.activityBA,BA.NumberToString(_i)+":00",anywheresoftware.b4a.keywords.Common.True)));
 }
return "";
}
/**
 * Logs the 24-hour form of each whole hour from 1:00 AM to 12:00 AM, then from 1:00 PM to 12:00
 * PM, twelve values each.
 */
public static String  _timetest2() throws Exception{
int _i = 0;
for (_i = 1;_i <= 12;_i++) {
anywheresoftware.b4a.keywords.Common.LogImpl("56291458",mostCurrent._stringhelper._convertto24hrtime_manually(mostCurrent.activityBA,BA.NumberToString(_i)+":00 AM",anywheresoftware.b4a.keywords.Common.True),0);
 }
for (_i = 1;_i <= 12;_i++) {
anywheresoftware.b4a.keywords.Common.LogImpl("56291461",mostCurrent._stringhelper._convertto24hrtime_manually(mostCurrent.activityBA,BA.NumberToString(_i)+":00 PM",anywheresoftware.b4a.keywords.Common.True),0);
 }
return "";
}
}

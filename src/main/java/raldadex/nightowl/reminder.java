/*
 * Runs the reminder service. Each start posts a notification that opens main and then, if a
 * schedule time is stored, sets an alarm to start this service again tomorrow at that time.
 * onCreate builds the process BA and process globals when the service is the first component in
 * the process.
 */
package raldadex.nightowl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The reminder service, started by the alarm that main2's ScheduleAt sets: it shows a notification
 * that opens the app and sets the alarm again for the next day at the stored "schedule" time.
 */
public class reminder extends Service{
	static reminder mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
    public static Class<?> getObject() {
		return reminder.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // An alarm can start this service in a fresh process, so it runs the process globals
        // itself.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "raldadex.nightowl", "raldadex.nightowl.reminder");
		    processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        BA.LogInfo("** Service (reminder) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// In a new process the starter service runs first, so the key-value store is ready.
		Runnable handleStart = new Runnable() {
			public void run() {
				BA.LogInfo("** Service (reminder) Start **");
				processBA.raiseEvent(null, "service_start");
			}
		};
		if (ServiceHelper.StarterHelper.startFromService(this, handleStart))
			handleStart.run();
		// Not sticky, so the system does not restart the service after killing the process.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (reminder) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public raldadex.nightowl.main _main = null;
public raldadex.nightowl.main2 _main2 = null;
public raldadex.nightowl.starter _starter = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
String _h = "";
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_DEFAULT);
_n.SetInfo(processBA,"Sleep Program","Time for today's sleep task.",(Object)(mostCurrent._main.getObject()));
// Uses id 1 every time, so a new reminder replaces one that is still shown.
_n.Notify((int) (1));
// A missing key gives the string false, which also means no repeat is scheduled.
_h = BA.ObjectToString(mostCurrent._starter._globalkvs._getdefault("schedule","false"));
if (anywheresoftware.b4a.keywords.Common.Not(_h.equals("false"))) { 
// Formatting now plus one day as a date and parsing it back gives tomorrow at midnight. Example:
// at day D 10:00 this gives D+1 10:00, then the date D+1, then D+1 00:00. main2._timetoticks(_h)
// is added to that. True lets the alarm start the service while the device sleeps.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(reminder.getObject()),(long) (anywheresoftware.b4a.keywords.DateTime.DateParse(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow()+anywheresoftware.b4a.keywords.DateTime.TicksPerDay))+mostCurrent._main2._timetoticks(_h)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}

/*
 * Runs the starter service, which owns the process-wide key-value store. _process_globals creates
 * the store object, and service_create opens it under the name datastore in the internal files
 * folder. starterCreated is called only after service_create, so activities and services that wait
 * for the starter find the store opened.
 */
package raldadex.nightowl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: created before any activity is laid out. It holds the process-wide key-value
 * store.
 */
public class starter extends Service{
	static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Also runs process globals when the starter is the first component, so _globalkvs exists
        // before service_create uses it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "raldadex.nightowl", "raldadex.nightowl.starter");
		    processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // Must come after the service_create event so that components waiting on the starter see
        // the store opened.
        ServiceHelper.StarterHelper.starterCreated();
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (starter) Start **");
    	processBA.raiseEvent(null, "service_start");
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static raldadex.nightowl.keyvaluestore _globalkvs = null;
public static String  _process_globals() throws Exception{
_globalkvs = new raldadex.nightowl.keyvaluestore();
return "";
}
public static String  _service_create() throws Exception{
_globalkvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
return "";
}
public static String  _service_start() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}

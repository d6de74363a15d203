// Stand-in for B4A's service helper: the starter service runs before any activity is laid out.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}
	public static class StarterHelper {
		static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		public static boolean started;

		/** True when the starter already ran; else starts it, and the runnable waits for it. */
		public static boolean startFromActivity(Context activity, BA processBA, Runnable waitForLayout, boolean unused) {
			if (started)
				return true;
			waiting.add(waitForLayout);
			if (waiting.size() == 1) {
				try {
					activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return false;
		}
		/** The same for another service's start command (an alarm in a new process). */
		public static boolean startFromService(Service service, Runnable handleStart) {
			return startFromActivity(service, null, handleStart, false);
		}
		/** Called by the starter once Service_Create has run: the waiting activities go on. */
		public static void starterCreated() {
			started = true;
			for (Runnable r : waiting)
				BA.handler.postDelayed(r, 5);
			waiting.clear();
		}
	}
}

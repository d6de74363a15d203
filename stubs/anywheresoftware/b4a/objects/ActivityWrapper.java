// Stand-in for B4A's Activity type: the activity's root panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		hookEvents(ba, ba.vg, eventName);
	}
	public void reinitializeForShell(BA ba, String eventName) {
	}
	public void Finish() {
		ba.activity.finish();
	}
}

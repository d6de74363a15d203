// Stand-in for B4A's IME library: raises <name>_HeightChanged when the activity's visible height changes.
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import anywheresoftware.b4a.BA;

public class IME {
	String eventName;
	int lastHeight;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}
	public void AddHeightChangedEvent(final BA ba) {
		final View root = ba.vg.getRootView();
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				Rect r = new Rect();
				root.getWindowVisibleDisplayFrame(r);
				int h = r.height();
				if (lastHeight != 0 && h != lastHeight)
					ba.raiseEvent(null, eventName + "_heightchanged", h, lastHeight);
				lastHeight = h;
			}
		});
	}
}

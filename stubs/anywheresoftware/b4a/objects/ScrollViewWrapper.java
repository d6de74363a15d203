// Stand-in for B4A's ScrollView type: a vertical scroll view holding one inner panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		ScrollView sv = new ScrollView(ba.context);
		BALayout inner = new BALayout(ba.context);
		sv.addView(inner, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
		innerInitialize(ba, "", sv);
	}
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}
	public int getScrollPosition() {
		return getObject().getScrollY();
	}
	/** A view not laid out yet has no room to scroll: the position is applied again once it is. */
	public void setScrollPosition(final int position) {
		final ScrollView sv = getObject();
		sv.scrollTo(0, position);
		if (!sv.isLaidOut())
			sv.post(new Runnable() {
				public void run() {
					sv.scrollTo(0, position);
				}
			});
	}
}

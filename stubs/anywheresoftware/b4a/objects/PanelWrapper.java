// Stand-in for B4A's Panel type: a BALayout that holds views and loads designer layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new BALayout(ba.context));
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void LoadLayout(String name, BA ba) throws Exception {
		// Returns nothing here, while B4A's LoadLayout returns the LayoutValues of the layout
		// variant it chose.
		LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
	}
	public int getSize() {
		return getObject().getChildCount();
	}
	public View Get(int index) {
		return getObject().getChildAt(index);
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	/** Every descendant, parents before their children. */
	public List GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}
	static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, l);
		}
	}
}

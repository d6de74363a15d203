// Stand-in for B4A's layout loader: inflates res/layout/<name>.xml into the panel, runs the designer
// script LS_<name>, binds the views to the module's fields and hooks their events.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	static double scaleRate;
	/** The screen's size in pixels: autoscale follows the device, not the panel that a layout is loaded into. */
	static int width, height;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** Scales each view's place and size by the screen's size relative to 320 x 480 dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		// Only place and size are scaled here, while B4A's AutoScaleAll also scales each view's
		// text size.
		double s = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * s));
			v.vw.setTop((int) (v.vw.getTop() * s));
			v.vw.setWidth((int) (v.vw.getWidth() * s));
			v.vw.setHeight((int) (v.vw.getHeight() * s));
		}
	}
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent, int w, int h) throws Exception {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
		ArrayList<View> all = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			all.add(v);
		}
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) all.get(i)).getChildCount(); j++)
					all.add(((ViewGroup) all.get(i)).getChildAt(j));
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		for (View v : all) {
			if (v.getId() == View.NO_ID)
				continue;
			String n = c.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			a.vw = (ViewWrapper<?>) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
			views.put(n, a);
			ViewWrapper.hookEvents(ba, v, n);
			bind(ba, module, n, v);
		}
		width = c.getResources().getDisplayMetrics().widthPixels;
		height = c.getResources().getDisplayMetrics().heightPixels;
		Class<?> script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
		boolean landscape = c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		for (String variant : new String[] {"LS_general", landscape ? "LS_480x320_1" : "LS_320x480_1"}) {
			try {
				Method m = script.getMethod(variant, LinkedHashMap.class, int.class, int.class, float.class);
				m.invoke(null, views, w, h, Common.Density);
			} catch (NoSuchMethodException e) {
				// this layout has no script for that variant
			}
		}
		return views;
	}
	/** Sets the module's field _<name> to the view; a custom view class is created on the view. */
	static void bind(BA ba, Object module, String name, View v) throws Exception {
		if (module == null)
			return;
		Field f;
		try {
			f = module.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		Object o = f.get(module);
		if (B4AClass.class.isAssignableFrom(f.getType())) {
			o = f.getType().getDeclaredConstructor().newInstance();
			f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, module, name);
			f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(o, v, new LabelWrapper(), new Map());
		} else {
			if (o == null)
				o = f.getType().getDeclaredConstructor().newInstance();
			((AbsObjectWrapper<Object>) o).setObject(v);
		}
		f.set(module, o);
	}
}

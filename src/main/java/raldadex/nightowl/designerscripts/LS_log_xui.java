/*
 * Holds a method that scales all views and one that sizes label10 to 30% of the width, fills the
 * rest of that row with logdatebutton, and widens two labels up to bedtimetime.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_log_xui{

	public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Must come first, because the button's left and width both read label10's right edge.
		views.get("label10").vw.setWidth((int)(0.3*width));
		views.get("logdatebutton").vw.setLeft((int)(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()+5.0*Scale));
		// With width 320, label10 at left 10, and Scale 1, label10 is 96 wide, so the button gets
		// left 111 and width 320-106-20 = 194.
		views.get("logdatebutton").vw.setWidth((int)(1.0*width-(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth())-20.0*Scale));
		// Both labels take bedtimetime's left minus twice label1's left.
		views.get("label1").vw.setWidth((int)(views.get("bedtimetime").vw.getLeft()-views.get("label1").vw.getLeft()*2.0));
		views.get("label2").vw.setWidth((int)(views.get("bedtimetime").vw.getLeft()-views.get("label1").vw.getLeft()*2.0));

	}
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

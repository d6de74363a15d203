/*
 * One method scales all views, and the other widens two labels to fill the space before
 * bedtimetime, with a gap matching label1's left margin.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_log_hidden_date{

	public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Multiplication binds first, so label1 at left 10 and bedtimetime at 200 give width 180,
		// leaving a 10 px gap. label2 reuses label1's left, so both labels get the same width.
		views.get("label1").vw.setWidth((int)(views.get("bedtimetime").vw.getLeft()-views.get("label1").vw.getLeft()*2.0));
		views.get("label2").vw.setWidth((int)(views.get("bedtimetime").vw.getLeft()-views.get("label1").vw.getLeft()*2.0));

	}
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

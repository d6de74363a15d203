/*
 * Stretches webviewholder to the full width and from its current top down to the bottom edge,
 * leaving other views unscaled.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_task_reading{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Uses the existing top, so a view at top 100 on a 480-high screen gets height 380.
		views.get("webviewholder").vw.setHeight((int)(1.0*height-views.get("webviewholder").vw.getTop()));
		views.get("webviewholder").vw.setWidth((int)(1.0*width));

	}

}

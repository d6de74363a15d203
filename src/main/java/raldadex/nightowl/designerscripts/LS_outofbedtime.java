/*
 * Scales all views, then centers outofbedtimebutton horizontally.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_outofbedtime{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Comes after scaleAll, so the centering uses the scaled width. getWidth()/2 is integer
		// division.
		views.get("outofbedtimebutton").vw.setLeft((int)(0.5*width-views.get("outofbedtimebutton").vw.getWidth()/2));

	}

}

/*
 * Places the noimage and yesimage views, and in one method a label as well, by editing positions
 * directly without calling scaleAll.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_completion_buttons{

	public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Centers noimage at a third of the width: width 320 and a view 100 wide give 105.6 minus
		// 50, truncated to 55, and yesimage does the same at two thirds.
		views.get("noimage").vw.setLeft((int)(0.33*width-views.get("noimage").vw.getWidth()/2));
		views.get("yesimage").vw.setLeft((int)(0.67*width-views.get("yesimage").vw.getWidth()/2));

	}
	
	public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Set first, because the next two lines chain each left edge from the previous view's
		// right edge plus 10*Scale.
		views.get("completelabel").vw.setWidth((int)(0.5*width));
		views.get("noimage").vw.setLeft((int)(views.get("completelabel").vw.getLeft()+views.get("completelabel").vw.getWidth()+10.0*Scale));
		views.get("yesimage").vw.setLeft((int)(views.get("noimage").vw.getLeft()+views.get("noimage").vw.getWidth()+10.0*Scale));
		// Runs after noimage is placed, so the label drops 10*Scale below noimage's top.
		views.get("completelabel").vw.setTop((int)(views.get("noimage").vw.getTop()+10.0*Scale));

	}

}

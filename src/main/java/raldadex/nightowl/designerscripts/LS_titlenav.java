/*
 * Scales all views, then centers btnback and btninfo vertically within the height passed in.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_titlenav{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Comes after scaleAll, so the centering uses the scaled heights: height 56 and a 40-high
		// button give top 8.
		views.get("btnback").vw.setTop((int)(0.5*height-views.get("btnback").vw.getHeight()/2));
		views.get("btninfo").vw.setTop((int)(0.5*height-views.get("btninfo").vw.getHeight()/2));

	}

}

/*
 * One method scales all views. The other moves imageview1 and titlelabel to the right border and
 * makes panel2 and thevideoplayer span the full height from the top.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_videoplayer{

	public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		// A left equal to the width puts the view's left edge on the right border, so the view
		// lies beyond it.
		views.get("imageview1").vw.setLeft((int)(1.0*width));
		views.get("titlelabel").vw.setLeft((int)(1.0*width));
		// 0.0*1.0 evaluates to 0, so the top is 0 and the following height equals the full height.
		views.get("panel2").vw.setTop((int)(0.0*1.0));
		views.get("panel2").vw.setHeight((int)(1.0*height-0.0*1.0));
		views.get("thevideoplayer").vw.setTop((int)(0.0*1.0));
		views.get("thevideoplayer").vw.setHeight((int)(1.0*height-0.0*1.0));

	}
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

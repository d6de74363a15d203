/*
 * One method centers imageview1 as a square whose side is the shorter screen dimension. The other
 * method scales all views.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_splash{

	public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		String nidge;
		String shortest;
		// Square image sized to the shorter screen side, centered
		shortest = BA.NumberToString(width*1.0);
		nidge = BA.NumberToString(height*1.0);
		// The comparison is strict, so a square screen keeps the width. With 320 by 480 the side
		// stays 320.
		if(width*1.0>height*1.0) {
			shortest = BA.NumberToString(height*1.0);
		}
		// The side goes through BA.NumberToString and back through Double.parseDouble before it is
		// truncated to int.
		views.get("imageview1").vw.setWidth((int)Double.parseDouble(shortest));
		views.get("imageview1").vw.setHeight((int)Double.parseDouble(shortest));
		// Centering reads the size set above: 320 by 480 gives left 0 and top 240-160 = 80.
		views.get("imageview1").vw.setLeft((int)(0.5*width-views.get("imageview1").vw.getWidth()/2));
		views.get("imageview1").vw.setTop((int)(0.5*height-views.get("imageview1").vw.getHeight()/2));

	}
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

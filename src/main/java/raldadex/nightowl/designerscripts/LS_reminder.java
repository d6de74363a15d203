/*
 * Scales all views, centers remindertimebutton, and places enablelabel and enableb4xswitch on
 * either side of the horizontal midpoint.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_reminder{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("remindertimebutton").vw.setLeft((int)(0.5*width-views.get("remindertimebutton").vw.getWidth()/2));
		views.get("enableb4xswitch").vw.setLeft((int)(0.5*width));
		// The label's right edge sits 10*Scale left of center: width 360, Scale 2 and a label 100
		// wide give 180-20-100 = 60.
		views.get("enablelabel").vw.setLeft((int)(0.5*width-10.0*Scale-views.get("enablelabel").vw.getWidth()));

	}

}

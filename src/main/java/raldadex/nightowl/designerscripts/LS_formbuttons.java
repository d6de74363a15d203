/*
 * Gives the cancel and save buttons 30% of the width each and right-aligns save with a 5*Scale
 * margin.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_formbuttons{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("btncancel").vw.setWidth((int)(width*0.3));
		views.get("btnsave").vw.setWidth((int)(width*0.3));
		// Needs the width set above: width 400 and Scale 2 give 400-10-120 = 270.
		views.get("btnsave").vw.setLeft((int)(1.0*width-5.0*Scale-views.get("btnsave").vw.getWidth()));

	}

}

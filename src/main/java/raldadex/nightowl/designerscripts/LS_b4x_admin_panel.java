/*
 * Sets LayoutBuilder's scale rate to 0.3 and then scales every view in the passed map, with no
 * view moved or resized by hand.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_b4x_admin_panel{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

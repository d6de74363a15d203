/*
 * Sets the scale rate to 0.3 and scales every view in the passed map, with no other layout
 * changes.
 */
package raldadex.nightowl.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_log_top_buttons{

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}

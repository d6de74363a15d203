// Stand-in for B4A's absolute layout panel: children placed by left, top, width and height in pixels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}
	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public static void setDeviceScale(float scale) {
		deviceScale = scale;
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
	public static float getDeviceScale() {
		return deviceScale;
	}
	public static class LayoutParams extends AbsoluteLayout.LayoutParams {
		public LayoutParams(int left, int top, int width, int height) {
			super(width, height, left, top);
		}
	}
}

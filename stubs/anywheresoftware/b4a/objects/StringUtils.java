// Stand-in for B4A's StringUtils: text height measured with the view's own paint and width.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int w = view.getLayoutParams() != null && view.getLayoutParams().width >= 0 ? view.getLayoutParams().width : view.getWidth();
		w = Math.max(1, w - view.getPaddingLeft() - view.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), w).build().getHeight();
	}
}

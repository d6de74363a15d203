// Stand-in for B4A's StringUtils: text height laid out with the view's own paint and width.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int w = view.getLayoutParams() != null && view.getLayoutParams().width >= 0 ? view.getLayoutParams().width : view.getWidth();
		w = Math.max(1, w - view.getPaddingLeft() - view.getPaddingRight());
		TextPaint p = view.getPaint();
		if (p.getFontSpacing() > 0)
			return StaticLayout.Builder.obtain(text, 0, text.length(), p, w).build().getHeight();
		// Robolectric's default graphics lay out no glyphs (no font metrics): the height is then
		// estimated from the text size, each character 0.6 of it wide and each line 1.2 of it high.
		int perLine = Math.max(1, (int) (w / (0.6f * p.getTextSize())));
		int lines = 0;
		for (String line : text.toString().split("\n", -1))
			lines += Math.max(1, (line.length() + perLine - 1) / perLine);
		return (int) Math.ceil(lines * 1.2f * p.getTextSize());
	}
}

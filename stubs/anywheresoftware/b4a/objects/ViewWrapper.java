// Stand-in for B4A's view wrapper base: place and size read from and written to the layout params,
// and the events <name>_click, _longclick, _touch and _checkedchange raised when the module has them.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Sets the view and hooks the events that the module has subs for. */
	protected void innerInitialize(BA ba, String eventName, T view) {
		setObject(view);
		hookEvents(ba, view, eventName);
	}
	public static void hookEvents(final BA ba, final View v, String eventName) {
		if (eventName == null || eventName.length() == 0)
			return;
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, e + "_click");
				}
			});
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(v, e + "_longclick");
					return true;
				}
			});
		if (ba.subExists(e + "_touch"))
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent m) {
					ba.raiseEvent(v, e + "_touch", m.getAction(), m.getX(), m.getY());
					return true;
				}
			});
		if (v instanceof CompoundButton && ba.subExists(e + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(v, e + "_checkedchange", checked);
				}
			});
	}
	@SuppressWarnings("deprecation")
	AbsoluteLayout.LayoutParams abs() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}
	void update(int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = new BALayout.LayoutParams(left, top, width, height);
		lp.width = width;
		lp.height = height;
		if (abs() != null) {
			abs().x = left;
			abs().y = top;
		}
		getObject().setLayoutParams(lp);
	}
	public int getLeft() {
		return abs() != null ? abs().x : getObject().getLeft();
	}
	public int getTop() {
		return abs() != null ? abs().y : getObject().getTop();
	}
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}
	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}
	/** The width or height as set (MATCH_PARENT stays), so that setting one leaves the others as they were. */
	int set(boolean w) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null ? (w ? getWidth() : getHeight()) : w ? lp.width : lp.height;
	}
	public void setLeft(int left) {
		update(left, getTop(), set(true), set(false));
	}
	public void setTop(int top) {
		update(getLeft(), top, set(true), set(false));
	}
	public void setWidth(int width) {
		update(getLeft(), getTop(), width, set(false));
	}
	public void setHeight(int height) {
		update(getLeft(), getTop(), set(true), height);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	/** The background colour, or 0 when the background is no plain colour. */
	public int getColor() {
		Drawable d = getObject().getBackground();
		if (d instanceof ColorDrawable)
			return ((ColorDrawable) d).getColor();
		if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null)
			return ((GradientDrawable) d).getColor().getDefaultColor();
		return 0;
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public boolean getEnabled() {
		return getObject().isEnabled();
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void BringToFront() {
		getObject().bringToFront();
	}
	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
	public void Invalidate() {
		getObject().invalidate();
	}
}

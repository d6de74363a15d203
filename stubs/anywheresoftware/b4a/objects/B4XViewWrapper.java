// Stand-in for B4A's cross-platform view type (B4XView) and its XUI helper: dialogs, panels, bitmaps.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
	TextViewWrapper<TextView> text() {
		TextViewWrapper<TextView> t = new TextViewWrapper<TextView>();
		t.setObject((TextView) getObject());
		return t;
	}
	public String getText() {
		return text().getText();
	}
	public void setText(CharSequence value) {
		text().setText(value);
	}
	public void setTextColor(int color) {
		text().setTextColor(color);
	}
	public float getTextSize() {
		return text().getTextSize();
	}
	public void setTextSize(float size) {
		text().setTextSize(size);
	}
	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		((TextView) getObject()).setGravity(v | h);
	}
	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setStroke(borderWidth, borderColor);
		g.setCornerRadius(cornerRadius);
		getObject().setBackground(g);
	}
	public void SetBitmap(Object bitmap) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap((Bitmap) bitmap);
		else
			getObject().setBackground(new BitmapDrawable(getObject().getResources(), (Bitmap) bitmap));
	}
	/** Moves to the place over the duration. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration <= 0) {
			update(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		android.animation.ValueAnimator a = android.animation.ValueAnimator.ofFloat(0, 1).setDuration(duration);
		a.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(android.animation.ValueAnimator va) {
				float f = va.getAnimatedFraction();
				update(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f), Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
			}
		});
		a.start();
	}
	public void SetVisibleAnimated(int duration, boolean visible) {
		getObject().setVisibility(View.VISIBLE);
		// Hiding only fades alpha to 0 here, so the view stays visible and can still be touched,
		// while B4XView's SetVisibleAnimated also makes it invisible at the end.
		getObject().animate().alpha(visible ? 1 : 0).setDuration(duration).start();
	}
	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public B4XViewWrapper getParent() {
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject((View) getObject().getParent());
		return p;
	}
	public void RemoveViewFromParent() {
		RemoveView();
	}

	public static class B4XBitmapWrapper extends CanvasWrapper.BitmapWrapper {
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1, DialogResponse_Negative = -2, DialogResponse_Cancel = -3;

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			B4XViewWrapper b = new B4XViewWrapper();
			b.setObject(p.getObject());
			return b;
		}
		public B4XBitmapWrapper LoadBitmapResize(String dir, String name, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Common.LoadBitmapResize(dir, name, width, height, keepAspectRatio).getObject());
			return b;
		}
		public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}
		/** Shows the dialog at once; msgbox_result is raised with the pressed button's response. */
		public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message).setCancelable(false);
			final Object[] sender = new Object[1];
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					ba.raiseEventFromUI(sender[0], "msgbox_result", which);
				}
			};
			if (positive.length() > 0)
				b.setPositiveButton(positive, l);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, l);
			if (negative.length() > 0)
				b.setNegativeButton(negative, l);
			if (icon != null && icon.IsInitialized())
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
			AlertDialog d = b.create();
			sender[0] = d;
			d.show();
			return d;
		}
	}
}

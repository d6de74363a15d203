// Stand-in for B4A's cross-platform canvas: draws on a bitmap shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class B4XCanvas {
	B4XViewWrapper target;
	Bitmap bitmap;
	Canvas canvas;

	public static class B4XRect {
		final RectF r = new RectF();

		public void Initialize(float left, float top, float right, float bottom) {
			r.set(left, top, right, bottom);
		}
		public float getCenterX() {
			return r.centerX();
		}
		public float getCenterY() {
			return r.centerY();
		}
		public float getWidth() {
			return r.width();
		}
	}
	public void Initialize(B4XViewWrapper view) {
		target = view;
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.getObject().setBackground(new BitmapDrawable(view.getObject().getResources(), bitmap));
	}
	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return r;
	}
	public void ClearRect(B4XRect rect) {
		canvas.save();
		canvas.clipRect(rect.r);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas.restore();
	}
	public void DrawBitmap(Bitmap b, B4XRect rect) {
		canvas.drawBitmap(b, null, rect.r, null);
	}
	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}
	public void Invalidate() {
		target.getObject().invalidate();
	}
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return b;
	}
}

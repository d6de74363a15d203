/*
 * Robolectric tests that launch the app through Host, take main2's activity BA, and build views by
 * hand on its layout or on a panel added to its activity. They then call the helper modules
 * (panelhelper, labelsextra, stringhelper, listhelper, map_b4x, rippleoverlay) and check what
 * those helpers did to the views or returned. Each test starts from a fresh process because the
 * @Before method builds a new Host. The ripple tests call host.run to deliver the posts that click
 * the calling module and remove the halo.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Colors;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The helper modules called on the running app, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/** A calling module with a <prefix>_click sub, made like a generated class module. */
	public static class Caller extends B4AClass.ImplB4AClass implements BA.SubDelegator {
		/**
		 * Counts calls to _row_click, so a test can see whether and when the overlay's click
		 * reached this module.
		 */
		public int clicks;

		/**
		 * Gives the module its own BA, child of the activity's, and registers the class's
		 * underscore subs so that an event named by the prefix "Row" finds _row_click.
		 */
		Caller(BA parent) {
			ba = new BA(parent, this, null, "caller");
			ba.loadHtSubs(getClass());
		}
		public String _row_click() {
			clicks++;
			return "";
		}
		/**
		 * Handles no sub itself, so dispatch falls through to the subs registered in the
		 * constructor.
		 */
		public Object callSub(String sub, Object sender, Object[] args) {
			return BA.SubDelegator.SubNotFound;
		}
	}
	/**
	 * All three are rebuilt for every test by launch, so no view or static state carries over.
	 */
	Host host;
	main2 m;
	BA ba;

	/**
	 * A new Host wipes the static module state and then starts main; main2 is the activity left on
	 * top, and its activityBA is the context every helper call gets.
	 */
	@Before
	public void launch() {
		host = new Host().launch();
		m = host.top(main2.class);
		ba = m.activityBA;
	}
	<T extends ViewWrapper<?>> T add(T w, View v, ViewGroup parent, int top, int height, String tag) {
		((ViewWrapper<View>) w).setObject(v);
		// Every view is placed at x 0 with width 200, so the ripple halo width of 200 and the
		// overlay width of 210 follow from it; the tag is what the theme and tag-map helpers read.
		parent.addView(v, new BALayout.LayoutParams(0, top, 200, height));
		v.setTag(tag);
		return w;
	}
	/**
	 * Builds a TextView-backed label in one call; the text is set after the view is attached so
	 * that later measuring uses the parent's layout.
	 */
	LabelWrapper label(ViewGroup parent, int top, int height, String tag, String text) {
		LabelWrapper l = add(new LabelWrapper(), new android.widget.TextView(m), parent, top, height, tag);
		l.setText(text);
		return l;
	}
	/**
	 * Wraps the arguments in a B4A List, which is the type the helpers take.
	 */
	static List list(Object... items) {
		return Common.ArrayToList(items);
	}

	@Test
	public void themeTagMapsAndTextFittingOnAPanelOfTheActivity() throws Exception {
		// The panel is 300 by 400 on the activity; everything below is laid out inside it, with
		// the form as a nested BALayout.
		PanelWrapper pnl = new PanelWrapper();
		pnl.Initialize(ba, "");
		m._activity.AddView(pnl.getObject(), 0, 0, 300, 400);
		ViewGroup g = pnl.getObject();
		LabelWrapper title = label(g, 0, 30, "Title", "Sleep program");
		PanelWrapper form = add(new PanelWrapper(), new BALayout(m), g, 40, 100, "Form");
		EditTextWrapper et = add(new EditTextWrapper(), new android.widget.EditText(m), form.getObject(), 0, 40, "EditText");
		// The note has an empty tag, so it must stay out of the tag maps; its long text cannot fit
		// 30 px of height at width 200, which makes it the one overflowing label.
		LabelWrapper note = label(form.getObject(), 350, 30, "", "Hours in bed, counted from the time you went to bed until you got up");
		ButtonWrapper ok = add(new ButtonWrapper(), new android.widget.Button(m), g, 150, 40, "ConfirmButton");
		// SkipTheme is the tag the theme leaves alone; its red colour and size 14 are set here to
		// prove both survive theming and fitting.
		LabelWrapper skip = label(g, 200, 100, "SkipTheme", "OK");
		skip.setTextColor(Colors.Red);
		skip.setTextSize(14);

		panelhelper._applydefaultlighttheme(ba, pnl, true);
		assertEquals(Colors.RGB(180, 180, 180), pnl.getColor());
		assertEquals(Colors.Black, title.getTextColor());
		assertEquals(Colors.RGB(216, 216, 216), title.getColor());
		assertEquals(Colors.White, form.getColor());
		// a form's children take the form colours, not the base ones
		assertEquals(Colors.RGB(69, 69, 69), note.getTextColor());
		assertEquals(Colors.RGB(100, 100, 100), et.getObject().getCurrentHintTextColor());
		assertEquals(Colors.LightGray, et.getColor());
		assertEquals(Colors.RGB(200, 200, 200), ok.getColor());
		// The SkipTheme label is skipped by the theme, so the red set above is kept.
		assertEquals(Colors.Red, skip.getTextColor());

		// empty tags are left out; the b4x map keeps the walk's order
		Map tags = panelhelper._gettagmap(ba, pnl);
		// The same walk is collected twice: as a plain Map and as the ordered map_b4x.
		map_b4x ordered = panelhelper._gettagmap_b4x(ba, pnl);
		java.util.List<Object> keys = Arrays.asList("Title", "Form", "EditText", "ConfirmButton", "SkipTheme");
		assertEquals(keys, new java.util.ArrayList<>(tags.getObject().keySet()));
		assertEquals(keys, ordered._keys().getObject());
		assertEquals(et.getObject(), tags.Get("EditText"));
		// The lookups return the Android views themselves. For the next line, the direct
		// children's bottoms are 30, 140, 190 and 300, so the maximum is 300, and it comes back as
		// a string.
		assertEquals(form.getObject(), ordered._get("Form"));
		// direct children only: the note at 350..380 inside the form does not count
		assertEquals("300", panelhelper._getmaxcontentbottom(ba, pnl));

		// the overflowing note shrinks; the short text keeps its size
		float before = note.getTextSize();
		// Only labels whose text is taller than the label shrink.
		labelsextra._fitalltextonlyforoverflows(ba, pnl);
		assertTrue(note.getTextSize() < before);
		// At its new size the note's text measures no taller than the label's 30 px.
		assertTrue(new StringUtils().MeasureMultilineTextHeight(note.getObject(), note.getText()) <= 30);
		assertEquals(14f, skip.getTextSize(), 0);
	}

	@Test
	public void rippleOverlayTouchDrawsAHaloThenClicksTheCallingModule() throws Exception {
		Caller caller = new Caller(ba);
		// The row spans 30 to 90 in height and is 200 wide; its dark blue background is what
		// decides the halo colour.
		LabelWrapper row = label(m.layout, 30, 60, "", "Row");
		row.setColor(Colors.RGB(0, 0, 120));
		// Each list holds one entry for the one view, so exactly one overlay comes back.
		List overlays = panelhelper._addrippleoverlaytolist(ba, list(row.getObject()), list("Row"), list("row one"), caller, m._activity, 0, 300, 0);
		assertEquals(1, overlays.getSize());
		rippleoverlay r = (rippleoverlay) overlays.Get(0);
		ViewGroup over = r._overlaypanel.getObject();
		assertEquals("row one", r._accessibilitybutton.getText());
		// The covered view is left disabled while the overlay stands over it.
		assertFalse(row.getEnabled());
		// a dark view gets a lightened halo
		assertEquals(Colors.RGB(0, 0, 168), r._halocolor);

		// touch actions on: a press alone draws nothing, the lift draws the halo
		over.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 20, 0));
		// Only the lift adds a child to the overlay.
		assertEquals(0, over.getChildCount());
		over.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 20, 0));
		// The halo is an ImageView on the overlay; its bitmap is as wide as the 200 px row.
		ImageView halo = (ImageView) over.getChildAt(0);
		assertEquals(200, ((BitmapDrawable) halo.getDrawable()).getBitmap().getWidth());
		// The click is not made during the touch itself; host.run delivers the posted work, which
		// calls _row_click once and then removes the halo.
		assertEquals(0, caller.clicks);
		host.run();
		assertEquals(1, caller.clicks);
		assertEquals(0, over.getChildCount());
	}

	@Test
	public void rippleWithoutTouchActionsDrawsOnTheActivityOnceInAGap() throws Exception {
		Caller caller = new Caller(ba);
		LabelWrapper row = label(m.layout, 30, 60, "", "Row");
		rippleoverlay r = new rippleoverlay();
		// Passes the row as a B4XView; the overlap of 5 shows in the layout checked below.
		r._initialize(ba, caller, m._activity, toB4X(row), "Row", Colors.Red, 20, false, 5, false, true, false, 100, 0, "row");
		ViewGroup over = r._overlaypanel.getObject();
		// the overlay covers the view grown by the overlap on every side
		BALayout.LayoutParams lp = (BALayout.LayoutParams) over.getLayoutParams();
		// Worked: x 0 − 5 = −5, y 30 − 5 = 25, width 200 + 10 = 210, height 60 + 10 = 70.
		assertEquals(Arrays.asList(-5, 25, 210, 70), Arrays.asList(lp.x, lp.y, lp.width, lp.height));
		// Runs whatever the initialize posted, so the child count taken next is stable.
		host.run();
		int before = m.layout.getChildCount();
		over.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		over.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// Here the halo goes onto the activity's layout rather than onto the overlay.
		assertEquals(before + 1, m.layout.getChildCount());
		// the halo grows around the touch, moved by the overlay's place on the activity
		lp = (BALayout.LayoutParams) m.layout.getChildAt(before).getLayoutParams();
		// The touch at (10, 10) inside an overlay placed at (−5, 25) is the point (5, 35) on the
		// activity, and the halo is centred there.
		assertEquals(Arrays.asList(5, 35), Arrays.asList(lp.x + lp.width / 2, lp.y + lp.height / 2));
		// The posted work makes the one click and takes the halo off the activity again.
		host.run();
		assertEquals(1, caller.clicks);
		assertEquals(before, m.layout.getChildCount());
	}
	/**
	 * rippleoverlay's initialize takes a B4XViewWrapper, so the same Android view is rewrapped.
	 */
	static B4XViewWrapper toB4X(ViewWrapper<?> v) {
		B4XViewWrapper b = new B4XViewWrapper();
		b.setObject(v.getObject());
		return b;
	}

	@Test
	public void timesConvertBothWaysWithTheManualFallbacks() throws Exception {
		// With true the hour is padded to two digits ("02"); with false it is left as is ("9").
		assertEquals("02:30 PM", stringhelper._convertto12hrtime(ba, "14:30", true));
		assertEquals("9:30 AM", stringhelper._convertto12hrtime(ba, "9:30", false));
		// "9:5" does not parse as a time: the manual path keeps the minutes as given
		assertEquals("09:5 AM", stringhelper._convertto12hrtime(ba, "9:5", true));
		// The conversion leaves DateTime's time format at the process default that Host set.
		assertEquals("hh:mm a", Common.DateTime.getTimeFormat());
		assertEquals("21:05", stringhelper._convertto24hrtime(ba, "9:05 pm", true));
		assertEquals("0:30", stringhelper._convertto24hrtime(ba, "12:30 AM", false));
		// without the space the marker is not found and the manual path throws
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> stringhelper._convertto24hrtime(ba, "9:05PM", true));
		// Even after the throw, the time format is back at the default.
		assertEquals("hh:mm a", Common.DateTime.getTimeFormat());
		// Pads on the left up to the length given and never cuts a longer string.
		assertEquals("07", stringhelper._addnleadzeros(ba, "7", 2));
		assertEquals("123", stringhelper._addnleadzeros(ba, "123", 2));
		// In the manual path hour 0 stays "00" AM rather than becoming 12, hour 12 turns PM, and
		// 13 becomes "01" PM.
		assertEquals("00:15 AM", stringhelper._convertto12hrtime_manually(ba, "0:15", true));
		assertEquals("12:00 PM", stringhelper._convertto12hrtime_manually(ba, "12:00", true));
		assertEquals("01:05 PM", stringhelper._convertto12hrtime_manually(ba, "13:05", true));
		// Going back, 12 AM is hour "00" and 9 PM is 21.
		assertEquals("00:30", stringhelper._convertto24hrtime_manually(ba, "12:30 AM", true));
		assertEquals("21:05", stringhelper._convertto24hrtime_manually(ba, "9:05 PM", true));

		// Both a US-style date with unpadded fields and an already normal date come out as
		// yyyy-MM-dd HH:mm, and the date format stays at its default.
		assertEquals("2021-03-07 09:05", stringhelper._fixdate(ba, "3/7/2021 9:5"));
		assertEquals("2021-03-07 09:05", stringhelper._fixdate(ba, "2021-03-07 09:05"));
		assertEquals("MM/dd/yyyy", Common.DateTime.getDateFormat());

		// true pads the hour ("07"), false does not, and 12 AM gives 0.
		assertEquals("21", stringhelper._gethourfromtime24hr(ba, "9:05 PM", true));
		assertEquals("07", stringhelper._gethourfromtime24hr(ba, "7:15", true));
		assertEquals("0", stringhelper._gethourfromtime24hr(ba, "12:30 AM", false));
		// The minute is read from the part after the colon, so a seconds field is ignored and "05"
		// becomes "5" when padding is off.
		assertEquals("5", stringhelper._getminutefromtime(ba, "9:05 PM", false));
		assertEquals("05", stringhelper._getminutefromtime(ba, "21:05:30", true));
	}

	@Test
	public void listStatisticsOnEdgeCases() throws Exception {
		List empty = list();
		assertEquals(0, listhelper._getmaxnum(ba, empty));
		// the running maximum starts at 0
		assertEquals(0, listhelper._getmaxnum(ba, list(-5, -2)));
		// 7.9 counts as 7, so values are cut to whole numbers before they are compared.
		assertEquals(7, listhelper._getmaxnum(ba, list(-5, 7.9, 3)));
		// The mean of no items divides 0 by 0 and gives NaN.
		assertTrue(Float.isNaN(listhelper._calc_mean(ba, empty)));
		// Mean 5, squared deviations summing to 32, 32 / 8 = 4, square root 2: the divisor is the
		// count, not count − 1.
		assertEquals(2f, listhelper._calc_sd(ba, list(2, 4, 4, 4, 5, 5, 7, 9)), 0);
		// Both indices are inclusive: items 0 to 2 give 1.5 × 3 = 4.5.
		assertEquals(4.5f, listhelper._calc_sum(ba, list(1.5, 1.5, 1.5), 0, 2), 0);
		// An empty second list gives null, not a copy of the first.
		assertNull(listhelper._listsubtract(ba, list("a", "b"), empty));
		// Each item of the second list removes only the first match, so a, b, a minus a leaves b,
		// a.
		assertEquals(Arrays.asList("b", "a"), listhelper._listsubtract(ba, list("a", "b", "a"), list("a")).getObject());
		// an unreadable second list gives the copy
		assertEquals(Arrays.asList("a", "b"), listhelper._listsubtract(ba, list("a", "b"), new List()).getObject());
	}

	@Test
	public void orderedMapKeepsOrderThroughPutRemoveAndReplaceKeys() throws Exception {
		map_b4x mb = new map_b4x();
		mb._initialize(ba);
		mb._put("a", 1);
		mb._put("b", 2);
		mb._put("c", 3);
		// Putting "b" again moves it to the end with its new value.
		mb._put("b", 4);
		assertEquals(Arrays.asList("a", "c", "b"), mb._keys().getObject());
		assertEquals(Arrays.asList(1, 3, 4), mb._values().getObject());
		mb._remove("a");
		assertEquals(Arrays.asList("c", "b"), mb._keys().getObject());
		// Returns the key that holds the given value, or null when no key does.
		assertEquals("c", mb._getbyvalue(3));
		assertNull(mb._getbyvalue(9));
		assertEquals("none", mb._getdefault("z", "none"));

		map_b4x lookup = new map_b4x();
		lookup._initialize(ba);
		lookup._put("c", "C");
		// With true, keys missing from the lookup stay; "c" is renamed in place and keeps its
		// value.
		mb._replacekeys(lookup, true);
		assertEquals(Arrays.asList("C", "b"), mb._keys().getObject());
		assertEquals(3, mb._get("C"));
		lookup._put("C", "X");
		// keys not renamed are dropped
		mb._replacekeys(lookup, false);
		assertEquals(Arrays.asList("X"), mb._keys().getObject());
		assertEquals(Arrays.asList(3), mb._values().getObject());
		// The size comes back as a string.
		assertEquals("1", mb._size());
	}

	@Test
	public void colourMaths() throws Exception {
		// Splits 0x80FF0000 into alpha, red, green and blue.
		assertArrayEquals(new int[] {128, 255, 0, 0}, panelhelper._getargb(ba, 0x80FF0000));
		// Lightening by 20% scales each channel by 1.2 (100→120, 50→60). In the next case 40%
		// gives 280, 140 and 70, and all three are scaled by 1 − 25/200 = 0.875 to give 245, 122
		// and 61. Darkening by 20% scales by 0.8 to give 160, 80 and 40.
		assertEquals(Colors.RGB(120, 60, 0), panelhelper._color_lighten(ba, Colors.RGB(100, 50, 0), 20));
		// red overflows to 280: every channel is pulled back by red's overflow share (25 / 200)
		assertEquals(Colors.RGB(245, 122, 61), panelhelper._color_lighten(ba, Colors.RGB(200, 100, 50), 40));
		// alpha is dropped
		assertEquals(Colors.RGB(160, 80, 40), panelhelper._color_darken(ba, Colors.ARGB(128, 200, 100, 50), 20));
		assertTrue(panelhelper._iscolordark(ba, Colors.RGB(0, 0, 120)));
		assertFalse(panelhelper._iscolordark(ba, Colors.RGB(200, 200, 200)));
		// A #RRGGBB string is read as an opaque colour.
		assertEquals(Colors.RGB(255, 128, 0), panelhelper._getcolor(ba, "#FF8000"), 0);
	}

	@Test
	public void autosizeTextPicksTheLargestSizeThatFits() throws Exception {
		LabelWrapper l = label(m.layout, 0, 30, "", "");
		// The label is 200 by 30 here, so the chosen size must keep the wrapped text within 30 px.
		labelsextra._autosizetext(ba, l, "Hello world, some longer text here");
		float size = l.getTextSize();
		StringUtils su = new StringUtils();
		assertTrue(su.MeasureMultilineTextHeight(l.getObject(), l.getText()) <= 30);
		// Four sizes larger no longer fits, so the chosen size is close to the largest that does.
		l.setTextSize(size + 4);
		assertTrue(su.MeasureMultilineTextHeight(l.getObject(), l.getText()) > 30);

		// the smallest size among the initialized views, whatever comes first
		LabelWrapper small = label(m.layout, 40, 30, "", "a");
		small.setTextSize(14);
		l.setTextSize(20);
		// The null entry is skipped, and the smaller size, 14 from the second view, is applied to
		// all.
		labelsextra._normalizetext(ba, list(null, l.getObject(), small.getObject()));
		assertEquals(small.getObject().getTextSize(), l.getObject().getTextSize(), 0);
		assertTrue(l.getTextSize() > 0);

		// the longest line sets the estimate: (300 - 30) / 20
		LabelWrapper tall = label(m.layout, 80, 400, "", "");
		// The width is set on the layout params directly, so the helper reads 300 without a new
		// layout pass.
		tall.getObject().getLayoutParams().width = 300;
		labelsextra._autosizetext2(ba, tall, "abc" + Common.CRLF + "abcdefghijklmnopqrst");
		// The longest line has 20 characters; (300 − 30) / 20 = 13.5 ends as 13.
		assertEquals(13f, tall.getTextSize(), 0);
	}

	@Test
	public void flipImageViewTurnsItAboutTheGivenAxis() throws Exception {
		ImageViewWrapper iv = add(new ImageViewWrapper(), new ImageView(m), m.layout, 0, 50, "");
		// "Horizontal" turns the view 180° about its Y axis, and "Vertical" turns it about its X
		// axis.
		panelhelper._flipimageview(ba, iv, "Horizontal");
		assertEquals(180f, iv.getObject().getRotationY(), 0);
		panelhelper._flipimageview(ba, iv, "Vertical");
		assertEquals(180f, iv.getObject().getRotationX(), 0);
	}
}

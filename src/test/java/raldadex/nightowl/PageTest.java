/*
 * Tests drive main2 the way its WebView page would: through the "b4a" JavaScript interface,
 * through the WebViewClient's URL and page-finished callbacks, and through key and IME events.
 * Results are read from the last evaluated JavaScript, from the latest alert dialog, or from
 * intents started outside the app. Each test launches a new process through Host.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** main2's own subs that the page calls, and what main2 does to the page. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
	/**
	 * The prefix of the JavaScript main2 evaluates to show a task screen.
	 */
	static final String TASKS = "InsomniaCure.app.getController('TaskController').";
	Host host;
	main2 m;
	WebView wv;

	@Before
	public void launch() {
		host = new Host().launch();
		m = host.top(main2.class);
		wv = m._wv.getObject();
	}
	/** The page's b4a.CallSub(sub, true, args...); the bridge picks the overload by count, as WebView does. */
	void page(String sub, String... args) throws Exception {
		// The bridge object main2 registered on the WebView under the name "b4a".
		Object b = shadowOf(wv).getJavascriptInterface("b4a");
		// The arguments are the sub name, the true flag, then the strings.
		Object[] a = new Object[args.length + 2];
		a[0] = sub;
		a[1] = true;
		System.arraycopy(args, 0, a, 2, args.length);
		// Calls the CallSub whose parameter count equals that argument count.
		for (Method me : b.getClass().getMethods())
			if (me.getName().equals("CallSub") && me.getParameterCount() == a.length)
				me.invoke(b, a);
	}
	String js() {
		return shadowOf(wv).getLastEvaluatedJavascript();
	}
	boolean overrideUrl(final String url) {
		// The proxy answers any call with the parsed Uri, so only getUrl is meaningful on it.
		WebResourceRequest r = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
				(p, me, a) -> Uri.parse(url));
		return shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, r);
	}
	/** The activity that the app asked for outside itself (the host only starts the app's own). */
	Intent started() {
		// Idles so that posted starts are queued, then reads the next one before any host.run can
		// drop it.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(host.app).getNextStartedActivity();
	}
	void pageFinished() {
		// The page reports it has loaded its current URL; run then carries out whatever main2
		// posts in reply.
		shadowOf(wv).getWebViewClient().onPageFinished(wv, wv.getUrl());
		host.run();
	}

	@Test
	public void messagesShowAndAnswerWithThePressedWord() throws Exception {
		page("ShowMsg", "Sleep Program", "Hello");
		host.run();
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		String[] words = {"yes", "no", "maybe"};
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < 3; i++) {
			// The text before "~" is the callback and the text after it lists the button labels.
			page("ShowMsgBox2", "Sleep Program", "Sure?", "function(a){ f(a); }~Yes,No,Maybe");
			host.run();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Sure?", shadowOf(d).getMessage());
			assertEquals("Maybe", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
			// Positive, negative and neutral answer "yes", "no" and "maybe"; the callback body is
			// evaluated with its parameter replaced by the quoted word.
			d.getButton(buttons[i]).performClick();
			host.run();
			assertEquals("f(\"" + words[i] + "\");", js());
		}
	}

	@Test
	public void shareUrlSendsTextAndSubject() throws Exception {
		page("ShareUrl", "http://example.com/", "Sleep Program");
		Intent i = started();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		assertEquals("http://example.com/", i.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Sleep Program", i.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void linksOpenOutsideAndRateAppOpensTheStore() {
		for (String url : new String[] {"http://example.com/", "mailto:someone@example.com"}) {
			// http and mailto links are taken away from the WebView and opened with ACTION_VIEW.
			assertTrue(overrideUrl(url));
			Intent i = started();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals(url, i.getDataString());
		}
		// The app's own asset page stays in the WebView and starts nothing.
		assertFalse(overrideUrl("file:///android_asset/index.html"));
		assertNull(started());
		// The RateApp query still loads in the WebView but also opens the store page for the
		// package.
		assertFalse(overrideUrl("file:///android_asset/index.html?RateApp"));
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=raldadex.nightowl", i.getDataString());
	}

	@Test
	public void backKeyGoesBackInThePage() {
		// Back navigates inside the page through JavaScript, and the activity stays on top.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.run();
		assertEquals("InsomniaCure.app.getController('AccountNavigationController').navBack();", js());
		assertFalse(m.isFinishing());
		assertSame(m, host.top());
	}

	@Test
	public void resumeAfterLongPauseReloadsToLastLocation() throws Exception {
		// the launch's load is no reload: the page stays where it opens
		page("LogThis", "location:Review");
		pageFinished();
		assertFalse(String.valueOf(js()).contains("showReview"));

		// Index 1 is main2, above main.
		ActivityController<?> c = host.stack.get(1);
		c.pause();
		c.resume();
		host.run();
		assertFalse("a short pause keeps the page", String.valueOf(js()).contains("location:"));

		c.pause();
		// Moving the pause time 31 s back makes this pause count as long.
		main2._timeoflastpause -= 31000;
		c.resume();
		host.run();
		assertTrue(js().contains("'location:'+"));
		// After the reload the logged location is shown again once the page has finished loading.
		page("LogThis", "location:Preview");
		pageFinished();
		assertEquals(TASKS + "showPreview();", js());
	}

	@Test
	public void reloadFromJsReturnsToLastLocation() throws Exception {
		pageFinished();
		page("ReloadFromJS");
		host.run();
		// "Today's Task" maps to showToday.
		page("LogThis", "location:Today's Task");
		pageFinished();
		assertEquals(TASKS + "showToday();", js());
	}

	@Test
	public void keyboardHeightChangeResizesToTheParent() {
		View parent = (View) m._activityparent.getObject();
		// The parent is measured 300 px shorter, as when a keyboard opens, and the event carries
		// the old and the new height.
		int w = parent.getWidth(), h = parent.getHeight() - 300;
		parent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		main2.processBA.raiseEvent(null, "ime1_heightchanged", h + 300, h);
		host.run();
		View activity = (View) m._activity.getObject();
		assertEquals(w, activity.getLayoutParams().width);
		assertEquals(h, activity.getLayoutParams().height);
		assertEquals(w, wv.getLayoutParams().width);
		assertEquals(h, wv.getLayoutParams().height);
	}

	@Test
	public void dataClearsPrintsAndExits() throws Exception {
		// ClearData removes the stored schedule, so the lookup falls back to its default.
		starter._globalkvs._put("schedule", "21:30");
		page("ClearData");
		host.run();
		assertEquals("false", starter._globalkvs._getdefault("schedule", "false"));

		page("PrintLocalStorage");
		host.run();
		assertEquals("InsomniaCure.app.printAllLocalStorage;", js());

		// ExitApp finishes every activity, and run tears them all down.
		page("ExitApp");
		host.run();
		assertTrue(host.stack.isEmpty());
	}
}

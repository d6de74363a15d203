/*
 * Opens task_reading and task_video through the same "b4a" JavaScript interface the page uses.
 * call takes that interface from main2's WebView shadow, invokes CallSub with a sub name and JSON,
 * and returns the new top activity. tap clicks a view by id, asserts that main2 is back on top,
 * and returns the last script evaluated in main2's WebView. That script is how each task's buttons
 * answer the page.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/** The page opens a reading or video task; its completion buttons answer the page. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
	Host host = new Host().launch();
	main2 m = host.top(main2.class);

	Activity call(String sub, String json) {
		((WebViewExtras.Bridge) shadowOf(m._wv.getObject()).getJavascriptInterface("b4a")).CallSub(sub, true, json);
		return host.run().top();
	}
	String tap(Activity a, int id) {
		a.findViewById(id).performClick();
		host.run();
		assertEquals(m, host.top());
		return shadowOf(m._wv.getObject()).getLastEvaluatedJavascript();
	}

	@Test
	public void readingTaskShowsHtmlAndYesAnswersThePage() {
		// With reviewing false, the yes and no images are shown.
		task_reading r = (task_reading) call("ShowPage", "{\"html\":\"<p>Read this</p>\",\"title\":\"Lesson 1\",\"reviewing\":false}");
		assertEquals("<p>Read this</p>", shadowOf(r._wv.getObject()).getLastLoadDataWithBaseURL().data);
		assertEquals("Lesson 1", ((TextView) r.findViewById(R.id.titlelabel)).getText().toString());
		assertEquals("InsomniaCure.app.getController('TaskController').taskDoneTap();", tap(r, R.id.yesimage));
		assertTrue(r.isDestroyed());
	}

	@Test
	public void reviewingHidesTheButtonsAndBackCloses() {
		// With reviewing true, the yes image is absent, so only Back closes the screen.
		task_reading r = (task_reading) call("ShowPage", "{\"html\":\"<p>Read this</p>\",\"title\":\"Lesson 1\",\"reviewing\":true}");
		assertNull(r.findViewById(R.id.yesimage));
		String js = tap(r, R.id.btnback);
		// String.valueOf also copes with no script having been evaluated. Back sends neither
		// taskDoneTap nor taskCancelTap.
		assertFalse(String.valueOf(js).contains("Tap()"));
		assertTrue(r.isDestroyed());
	}

	@Test
	public void videoTaskPlaysUrlAndNoAnswersThePage() {
		// The video's URI is set from the JSON url and playback is started.
		task_video v = (task_video) call("ShowVideo", "{\"title\":\"Relaxation\",\"url\":\"file:///android_asset/relax.mp4\",\"reviewing\":false}");
		ShadowVideoView player = shadowOf((VideoView) v.findViewById(R.id.thevideoplayer));
		assertEquals("file:///android_asset/relax.mp4", player.getVideoURIString());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		assertEquals("Relaxation", ((TextView) v.findViewById(R.id.titlelabel)).getText().toString());
		assertEquals("InsomniaCure.app.getController('TaskController').taskCancelTap();", tap(v, R.id.noimage));
		assertTrue(v.isDestroyed());
	}
}

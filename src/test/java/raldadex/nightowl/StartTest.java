/*
 * Launches the app once through Host and checks the resulting stack. main stays underneath with
 * its splash image set, and main2 sits on top. main2's WebView has loaded the bundled index.html
 * and has a JavaScript interface named "b4a".
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app starts from main, shows the splash and opens main2 with its page and bridge. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsFromMainIntoThePage() {
		// Sends Android log output, including the "B4A" messages logged through BA, to the
		// console.
		ShadowLog.stream = System.out;
		Host host = new Host().launch();
		// Two entries means main stays under main2 rather than finishing.
		assertEquals(2, host.stack.size());
		assertTrue(host.stack.get(0).get() instanceof main);
		assertNotNull(((main) host.stack.get(0).get())._imageview1.getObject().getDrawable());
		main2 m = host.top(main2.class);
		WebView wv = m._wv.getObject();
		assertEquals("file:///android_asset/index.html", shadowOf(wv).getLastLoadedUrl());
		assertNotNull(shadowOf(wv).getJavascriptInterface("b4a"));
		// the first resume after create does not load the page again
		assertFalse(main2._reloading);
	}
}

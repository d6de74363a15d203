/*
 * Opens the get-up screen from main2 with the page's time, picks a new time in the dialog, and
 * checks that saving returns to main2 and sends the time back.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static raldadex.nightowl.ReminderTest.js;
import static raldadex.nightowl.ReminderTest.page;
import static raldadex.nightowl.ReminderTest.pickTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's get-up time is shown, changed in the time dialog and saved back to the page. */
@RunWith(RobolectricTestRunner.class)
public class GetUpTimeTest {
	@Test
	public void pickedTimeGoesBackToThePageInItsForm() {
		Host host = new Host().launch();
		main2 m = host.top(main2.class);
		page(host, m, "OpenGetUpTime", "6:30");
		task_getuptime t = host.top(task_getuptime.class);
		// The page's time appears on the button unchanged.
		assertEquals("6:30", t._outofbedtimebutton.getText());
		t._outofbedtimebutton.getObject().performClick();
		host.run();
		pickTime(host, 7, 15);
		t._btnsave.getObject().performClick();
		host.run();
		// Saving finishes task_getuptime, so main2 is on top again.
		assertSame(m, host.top());
		// The picked 7:15 reaches the page in the same H:mm form it came in.
		assertEquals("InsomniaCure.app.getController(\"TaskController\").onSaveUpTime_fromNative('7:15');", js(m));
	}
}

/*
 * Opens the sleep-log form, task_sleeplog, over main2 and drives it the way a user would. Answers
 * are set straight on the form's fields, and then Save or Cancel is pressed. The save and answer
 * helpers catch any alert that a press raises and return it as "title: message", or null when none
 * appears. That lets each test check either a refusal or the values the form worked out: time in
 * bed, total sleep time, efficiency and the record string. After each press the tests call
 * host.run() before they read the result.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.nightowl.ReminderTest.js;
import static raldadex.nightowl.ReminderTest.page;
import static raldadex.nightowl.ReminderTest.pickTime;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;

/** The page opens the sleep log, which checks the answers and hands the night's record back. */
@RunWith(RobolectricTestRunner.class)
public class SleepLogTest {
	/**
	 * JUnit 4 builds a fresh test instance for every test method, so each test launches its own
	 * host and main2.
	 */
	Host host = new Host().launch();
	main2 m = host.top(main2.class);
	/**
	 * A complete saved night with editing and showlogdate set; tests derive faulty variants from
	 * it with String.replace.
	 */
	static final String RECORD = "{\"entered\":\"2026-12-14\",\"bedtime\":\"22:30\",\"uptime\":\"06:45\",\"minstosleep\":\"10\","
			+ "\"awakenings\":\"1\",\"awakeningsmin\":\"5\",\"qualityrating\":7,\"stressrating\":3,\"sadnessrating\":2,\"editing\":true,\"showlogdate\":true}";

	/**
	 * An empty record gives a new log, and an empty last entry leaves the copy button off the
	 * layout, as the tests below check.
	 */
	task_sleeplog open(String record, String lastEntry) {
		page(host, m, "ShowSleepLog", record, lastEntry);
		return host.top(task_sleeplog.class);
	}
	/** Fills the answers that the times and the three counts leave open. */
	void fill(task_sleeplog t, String bed, String up, String toSleep, String awake) throws Exception {
		t._bedtimetime.setText(bed);
		t._outofbedtime.setText(up);
		t._edtminstosleep.setText(toSleep);
		// Awakenings are always "2", which is why the expected record in the first test carries
		// "awakenings":"2".
		t._edtawakenings.setText("2");
		t._edtawakeningsmin.setText(awake);
		// Index 0 holds the title item, so index 8, 4 and 3 save as ratings 7, 3 and 2. That is
		// index minus one, the same mapping the loaded record shows in reverse.
		t._b4xcomboboxsleepquality._setselectedindex(8);
		t._b4xcomboboxstress._setselectedindex(4);
		t._b4xcomboboxsadness._setselectedindex(3);
	}
	/** Presses Save and answers the modal message that it shows, if any, with OK. */
	String save(task_sleeplog t) {
		// A null result means Save showed no message, which is how a valid save is recognised.
		return answer(() -> t._btnsave.getObject().performClick());
	}
	/** Presses, then OKs the next message that shows within a few turns of the queue and returns it as title: text. */
	String answer(Runnable press) {
		// The dialog that is already latest is remembered so that an older, leftover dialog is not
		// mistaken for the one this press raises.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		String[] shown = {null};
		Handler h = new Handler(Looper.getMainLooper());
		// Posted before the press so that it runs while the queue is served. That includes the
		// loop of Msgbox.waitForDialog, which keeps dispatching main-queue messages while a modal
		// message shows. The runnable reposts itself up to 20 times and then gives up, leaving the
		// result null.
		h.post(new Runnable() {
			int turns = 20;
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != before && d != null && d.isShowing()) {
					shown[0] = shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
					// Pressing OK dismisses the dialog, which ends a modal wait so the press
					// itself can return.
					d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				} else if (--turns > 0)
					h.post(this);
			}
		});
		press.run();
		host.run();
		return shown[0];
	}

	@Test
	public void goodNightIsComputedAndSentToThePage() throws Exception {
		// The expected text is formatted both before and after opening, so a minute that ticks
		// over in between does not fail the test.
		String before = new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new Date());
		task_sleeplog t = open("", "");
		// A new log shows the current date on the log-date button and the current time as the
		// out-of-bed time.
		String shown = t._logdatebutton.getText() + " " + t._outofbedtime.getText();
		assertTrue(shown.equals(before) || shown.equals(new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new Date())));
		// The default bed and out-of-bed times lie 8 hours apart.
		assertEquals(8.0, task_sleeplog._calculatetime(t._bedtimetime.getText(), t._outofbedtime.getText()), 0);
		assertEquals("Sleep Quality Rating", t._b4xcomboboxsleepquality._cmbbox.getObject().getSelectedItem());
		assertNull(t._thelastentrybutton.getObject().getParent());
		// every shown view of the form has a width and lies within the screen
		ArrayDeque<View> views = new ArrayDeque<>(List.of(t._sv.getPanel().getObject()));
		for (View v; (v = views.poll()) != null; ) {
			int[] xy = new int[2];
			v.getLocationOnScreen(xy);
			assertTrue(v.toString(), v.getWidth() > 0 && xy[0] >= 0 && xy[0] + v.getWidth() <= t.getResources().getDisplayMetrics().widthPixels);
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
				if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE)
					views.add(((ViewGroup) v).getChildAt(i));
		}

		fill(t, "", "", "25", "20");
		t._bedtimetime.getObject().performClick();
		host.run();
		// The picked times 23:30 and 07:15 display in 12-hour form, as the bedtime check below
		// shows.
		pickTime(host, 23, 30);
		t._outofbedtime.getObject().performClick();
		host.run();
		pickTime(host, 7, 15);
		assertEquals("11:30 PM", t._bedtimetime.getText());
		// The shared time format is set to something else before Save so that the next check can
		// see Save put it back.
		anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HH:mm");
		assertNull(save(t));
		// saving puts back the shared time format it found
		assertEquals("HH:mm", anywheresoftware.b4a.keywords.DateTime.getTimeFormat());
		// Worked numbers: 23:30 to 07:15 is 7.75 h in bed. Sleep is 7.75 minus (25 + 20) / 60,
		// which is 7.75 − 0.75 = 7.0. Efficiency is 7.0 / 7.75 ≈ 0.903, shown as 90.
		assertEquals("7.75", t._tibbutton.getText());
		assertEquals("7.0", t._tstbutton.getText());
		assertEquals("90", t._sebutton.getText());
		// A valid save closes the form and returns to main2.
		assertSame(m, host.top());
		assertTrue(t.isDestroyed());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// A new log is dated today, stores times in 24-hour form and sends editing as false.
		assertEquals("InsomniaCure.app.getController('LogsController').fromNative_UpdateInsert('{\"entered\":\"" + today
				+ "\",\"bedtime\":\"23:30\",\"uptime\":\"07:15\",\"minstosleep\":\"25\",\"awakenings\":\"2\",\"awakeningsmin\":\"20\","
				+ "\"qualityrating\":7,\"stressrating\":3,\"sadnessrating\":2,\"tib\":\"7.75\",\"tst\":\"7.0\",\"se\":\"90\",\"editing\":false}');", js(m));
	}

	@Test
	public void recordLoadsWithDashOrSlashDateAndLastEntryCopiesWithoutItsDate() throws Exception {
		// The last entry has an earlier date and fewer fields than the record being edited.
		task_sleeplog t = open(RECORD, "{\"entered\":\"2026-12-01\",\"bedtime\":\"23:00\",\"uptime\":\"07:00\",\"qualityrating\":5}");
		assertTrue(t._logdatebutton.getObject().isShown());
		// A dash date in the record shows as month/day/year, and 22:30 shows as 10:30 PM.
		assertEquals("12/14/2026 10:30 PM 06:45 AM", t._logdatebutton.getText() + " " + t._bedtimetime.getText() + " " + t._outofbedtime.getText());
		assertEquals(8, t._b4xcomboboxsleepquality._getselectedindex());
		assertEquals(3, t._b4xcomboboxsadness._getselectedindex());
		// Copying the last entry keeps the record's log date but takes its bedtime, 23:00 shown as
		// 11:00 PM, and its quality 5, which selects index 6.
		t._thelastentrybutton.getObject().performClick();
		assertEquals("12/14/2026 11:00 PM 6", t._logdatebutton.getText() + " " + t._bedtimetime.getText() + " " + t._b4xcomboboxsleepquality._getselectedindex());

		t._btncancel.getObject().performClick();
		host.run();
		assertTrue(t.isDestroyed());
		// After Cancel the expected string is only the action-sheet hide, with no record update.
		assertEquals("Ext.getCmp('logactionsheet').hide();", js(m));
		// A slash date that carries a time shows only its date part.
		t = open(RECORD.replace("2026-12-14", "12/13/2026 08:00"), "");
		assertEquals("12/13/2026", t._logdatebutton.getText());
		assertNull(t._thelastentrybutton.getObject().getParent());
	}

	@Test
	public void dialogsSetTheirButtonOnOkOnly() throws Exception {
		task_sleeplog t = open(RECORD, "");
		t._logdatebutton.getObject().performClick();
		host.run();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) shadowOf(d).getView()).updateDate(2026, 11, 10);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run();
		assertEquals("12/10/2026", t._logdatebutton.getText());
		t._bedtimetime.getObject().performClick();
		host.run();
		// The neutral button is the time dialog's cancel, so the bedtime keeps its loaded value.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		host.run();
		assertEquals("10:30 PM", t._bedtimetime.getText());
	}

	@Test
	public void missingAnswersAreNumberedFromTheFirstQuestionShown() throws Exception {
		task_sleeplog t = open("", "");
		String before = js(m);
		// The two times are pre-filled on a new log, so the list of missing answers starts at
		// question 3.
		assertEquals("Incomplete data: The following questions are required.\n\n3. Minutes to get to sleep. 4. Number of awakenings. "
				+ "5. Number of minutes awake during awakenings. 6. Sleep quality rating. 7. Stress rating. 8. Sadness rating. ", save(t));
		assertSame(t, host.top());
		// A refused save leaves the value read from m unchanged.
		assertEquals(before, js(m));
		t._btncancel.getObject().performClick();
		host.run();
		// Text that is not a number and a rating of -1 both count as missing answers.
		t = open(RECORD.replace("\"awakenings\":\"1\"", "\"awakenings\":\"one\"").replace("\"stressrating\":3", "\"stressrating\":-1"), "");
		// This form also shows the log date, so every question shifts by one: awakenings is 5 here
		// where it was 4 on the new form, and stress is 8.
		assertEquals("Incomplete data: The following questions are required.\n\n5. Number of awakenings. 8. Stress rating. ", save(t));
		assertSame(t, host.top());
		// The value is still the hide from cancelling the first form, so the refused save added
		// nothing.
		assertEquals("Ext.getCmp('logactionsheet').hide();", js(m));
	}

	@Test
	public void longNightAsksFirstAndNegativeSleepIsRefused() throws Exception {
		task_sleeplog t = open("", "");
		// 11:30 PM to 07:15 AM crosses midnight and gives 7.75 h.
		assertEquals(7.75, task_sleeplog._calculatetime("11:30 PM", "07:15 AM"), 0);
		assertEquals(8.5, task_sleeplog._calculatetime("01:00 AM", "09:30 AM"), 0);
		// When the out-of-bed time comes before bedtime on the clock, a day is added: 07:30 AM to
		// 07:00 AM gives 24 − 0.5 = 23.5 h.
		assertEquals(23.5, task_sleeplog._calculatetime("07:30 AM", "07:00 AM"), 0);
		// 6 PM to 8 AM is 14 h, long enough that Save asks for confirmation before saving.
		fill(t, "06:00 PM", "08:00 AM", "25", "20");
		t._btnsave.getObject().performClick();
		host.run();
		AlertDialog q = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your time in bed is 14 hours. \n\nDoes this seem accurate?", shadowOf(q).getMessage().toString());
		// Answering No shows the review message and leaves the form open.
		assertEquals("Message: Please review your bed times.", answer(() -> q.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()));
		assertSame(t, host.top());

		// 11:00 to 11:30 PM is 0.5 h in bed, minus (60 + 0) / 60 = 1 h, which gives −0.5 h of
		// sleep and is refused.
		fill(t, "11:00 PM", "11:30 PM", "60", "0");
		assertEquals("Error - Review Data: Your total sleep time is less than 0.", save(t));
		assertSame(t, host.top());
		// Time in bed is already shown before the refusal stops the save.
		assertEquals("0.5", t._tibbutton.getText());
	}

	@Test
	public void pauseAndResumeKeepTheAnswersAndInstructionsOpenReading() throws Exception {
		task_sleeplog t = open("", "");
		t._edtminstosleep.setText("25");
		t._b4xcomboboxstress._setselectedindex(5);
		t._sv.setScrollPosition(200);
		// Recreating the top activity checks that typed text, the combo index and the scroll
		// position survive a restart.
		host.stack.get(host.stack.size() - 1).recreate();
		host.run();
		task_sleeplog again = host.top(task_sleeplog.class);
		assertTrue(again != t);
		assertEquals("25", again._edtminstosleep.getText());
		assertEquals(5, again._b4xcomboboxstress._getselectedindex());
		assertEquals(200, again._sv.getScrollPosition());

		again._loginstructionsbutton.getObject().performClick();
		host.run();
		task_reading r = host.top(task_reading.class);
		assertTrue(shadowOf(r._wv.getObject()).getLastLoadDataWithBaseURL().data.startsWith("<p><strong>Sleep log instructions:"));
		// The instructions open without the yes image, like a reviewing reading task.
		assertNull(r.findViewById(R.id.yesimage));
	}
}

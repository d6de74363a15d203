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
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Job 2: the page opens the sleep log, which checks the answers and hands the night's record back. */
@RunWith(RobolectricTestRunner.class)
public class SleepLogTest {
	Host host = new Host().launch();
	main2 m = host.top(main2.class);
	static final String RECORD = "{\"entered\":\"2026-12-14\",\"bedtime\":\"22:30\",\"uptime\":\"06:45\",\"minstosleep\":\"10\","
			+ "\"awakenings\":\"1\",\"awakeningsmin\":\"5\",\"qualityrating\":7,\"stressrating\":3,\"sadnessrating\":2,\"editing\":true,\"showlogdate\":true}";

	task_sleeplog open(String record, String lastEntry) {
		page(host, m, "ShowSleepLog", record, lastEntry);
		return host.top(task_sleeplog.class);
	}
	/** Fills the answers that the times and the three counts leave open. */
	void fill(task_sleeplog t, String bed, String up, String toSleep, String awake) throws Exception {
		t._bedtimetime.setText(bed);
		t._outofbedtime.setText(up);
		t._edtminstosleep.setText(toSleep);
		t._edtawakenings.setText("2");
		t._edtawakeningsmin.setText(awake);
		t._b4xcomboboxsleepquality._setselectedindex(8);
		t._b4xcomboboxstress._setselectedindex(4);
		t._b4xcomboboxsadness._setselectedindex(3);
	}
	/** Presses Save; a modal message that it shows is answered with OK and returned as title: text. */
	String save(task_sleeplog t) {
		String[] shown = {null};
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing()) {
				shown[0] = shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
				d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
		t._btnsave.getObject().performClick();
		host.run();
		return shown[0];
	}

	@Test
	public void goodNightIsComputedAndSentToThePage() throws Exception {
		String before = new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new Date());
		task_sleeplog t = open("", "");
		String shown = t._logdatebutton.getText() + " " + t._outofbedtime.getText();
		assertTrue(shown.equals(before) || shown.equals(new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new Date())));
		assertEquals(8.0, task_sleeplog._calculatetime(t._bedtimetime.getText(), t._outofbedtime.getText()), 0);
		assertEquals("Sleep Quality Rating", t._b4xcomboboxsleepquality._cmbbox.getObject().getSelectedItem());
		assertNull(t._thelastentrybutton.getObject().getParent());

		fill(t, "", "", "25", "20");
		t._bedtimetime.getObject().performClick();
		host.run();
		pickTime(host, 23, 30);
		t._outofbedtime.getObject().performClick();
		host.run();
		pickTime(host, 7, 15);
		assertEquals("11:30 PM", t._bedtimetime.getText());
		assertNull(save(t));
		assertEquals("7.75", t._tibbutton.getText());
		assertEquals("7.0", t._tstbutton.getText());
		assertEquals("90", t._sebutton.getText());
		assertSame(m, host.top());
		assertTrue(t.isDestroyed());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("InsomniaCure.app.getController('LogsController').fromNative_UpdateInsert('{\"entered\":\"" + today
				+ "\",\"bedtime\":\"23:30\",\"uptime\":\"07:15\",\"minstosleep\":\"25\",\"awakenings\":\"2\",\"awakeningsmin\":\"20\","
				+ "\"qualityrating\":7,\"stressrating\":3,\"sadnessrating\":2,\"tib\":\"7.75\",\"tst\":\"7.0\",\"se\":\"90\",\"editing\":false}');", js(m));
	}
}

/*
 * Follows the reminder through main2, task_reminder, starter's key-value store and AlarmManager. A
 * page call runs a sub of main2 through the bridge and then host.run; pickTime answers the time
 * dialog; at gives the expected trigger times. The last tests fire an alarm into a new process and
 * call main2._scheduleat directly to check which day is chosen.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras.Bridge;

/** The reminder screen, ScheduleAt's alarm for the reminder service, and the alarm firing. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	/** The page calls a sub of main2 through the b4a bridge. */
	static void page(Host host, main2 m, String sub, String... a) {
		// The bridge has CallSub overloads for zero, one and two extra strings only.
		Bridge b = (Bridge) shadowOf(m._wv.getObject()).getJavascriptInterface("b4a");
		if (a.length == 0)
			b.CallSub(sub, true);
		else if (a.length == 1)
			b.CallSub(sub, true, a[0]);
		else
			b.CallSub(sub, true, a[0], a[1]);
		host.run();
	}
	static String js(main2 m) {
		return shadowOf(m._wv.getObject()).getLastEvaluatedJavascript();
	}
	/** Sets the open time dialog and presses OK. */
	static void pickTime(Host host, int hour, int minute) {
		// The latest dialog holds a TimePicker as its view; OK passes the set time on.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker p = (TimePicker) shadowOf(d).getView();
		p.setHour(hour);
		p.setMinute(minute);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run();
	}
	static ShadowAlarmManager alarms(Host host) {
		return shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
	}
	/** Local midnight, days from today, plus the time of day. */
	static long at(int days, int hour, int minute) {
		// Adds the days first, then resets to midnight; at(1, 21, 30), for example, is tomorrow's
		// 00:00 plus 77,400,000 ms.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() + hour * 3600000L + minute * 60000L;
	}

	@Test
	public void pickedTimeIsScheduledAndTurningOffCancels() throws Exception {
		Host host = new Host().launch();
		main2 m = host.top(main2.class);
		page(host, m, "OpenReminder");
		task_reminder r = host.top(task_reminder.class);
		// With nothing stored, the switch opens off.
		assertFalse(r._enableb4xswitch.getChecked());
		r._remindertimebutton.getObject().performClick();
		host.run();
		pickTime(host, 21, 30);
		assertEquals("21:30", starter._globalkvs._getdefault("schedule", "false"));
		// 21:30 is today's if it is still ahead, tomorrow's otherwise.
		long t = at(0, 21, 30) > System.currentTimeMillis() ? at(0, 21, 30) : at(1, 21, 30);
		ShadowAlarmManager.ScheduledAlarm a = alarms(host).peekNextScheduledAlarm();
		assertEquals(t, a.triggerAtTime);
		// The alarm's pending intent starts the reminder service.
		assertEquals(reminder.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		assertEquals("InsomniaCure.app.getController(\"TaskController\").onSaveReminderTime_fromNative('21:30');", js(m));

		page(host, m, "OpenReminder");
		r = host.top(task_reminder.class);
		assertTrue(r._enableb4xswitch.getChecked());
		assertEquals("21:30", r._remindertimebutton.getText());
		// Clicking the checked switch turns it off: the schedule is stored as "false" and the
		// alarm is cancelled.
		r._enableb4xswitch.getObject().performClick();
		host.run();
		assertEquals("false", starter._globalkvs._getdefault("schedule", "false"));
		assertTrue(alarms(host).getScheduledAlarms().isEmpty());
		assertEquals("InsomniaCure.app.getController(\"TaskController\").onDisableReminderTime();", js(m));

		page(host, m, "ReminderEnabledCheck");
		assertEquals("Ext.getCmp('reminderenabled').setValue(false);", js(m));
	}

	@Test
	public void alarmStartsReminderWhichNotifiesAndSetsTomorrow() {
		Host host = new Host().launch();
		main2 m = host.top(main2.class);
		page(host, m, "OpenReminder");
		// The switch is clicked from off, which leaves one alarm scheduled.
		host.top(task_reminder.class)._enableb4xswitch.getObject().performClick();
		host.run();
		ShadowAlarmManager am = alarms(host);
		ShadowAlarmManager.ScheduledAlarm a = am.peekNextScheduledAlarm();
		// The AlarmManager shadow survives the reset, so firing the kept alarm reaches the new
		// process.
		host = new Host(); // the alarm comes to a new process
		am.fireAlarm(a);
		host.run();
		Notification n = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Sleep Program", shadowOf(n).getContentTitle());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// After notifying, the service has set exactly one alarm, for 21:00 tomorrow.
		assertEquals(1, am.getScheduledAlarms().size());
		assertEquals(at(1, 21, 0), am.peekNextScheduledAlarm().triggerAtTime);
	}

	/** The alarm goes to the time's next occurrence: an hour ahead stays within a day, an hour back is a day on. */
	@Test
	public void scheduleAtPicksTodayOrTomorrowAndABadTimeCancels() throws Exception {
		Host host = new Host().launch();
		long now = System.currentTimeMillis(), hour = 3600000L;
		// "H:mm" drops the seconds, so the expected trigger is cut to the whole minute, e.g.
		// 10:42:17 plus an hour gives 11:42:00.
		java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("H:mm");
		main2._scheduleat(clock.format(now + hour));
		assertEquals(now + hour - (now + hour) % 60000, alarms(host).peekNextScheduledAlarm().triggerAtTime);
		// The second call replaces the first alarm rather than adding one.
		main2._scheduleat(clock.format(now - hour));
		assertEquals(1, alarms(host).getScheduledAlarms().size());
		assertEquals(now - hour - (now - hour) % 60000 + 24 * hour, alarms(host).peekNextScheduledAlarm().triggerAtTime);
		// A time without a colon cancels the alarm.
		main2._scheduleat("7.30");
		assertTrue(alarms(host).getScheduledAlarms().isEmpty());
	}
}

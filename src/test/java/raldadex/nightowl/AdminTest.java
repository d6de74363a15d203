/*
 * Drives main2 through simulated page calls and checks the JavaScript it runs, using the page and
 * js helpers from ReminderTest.
 */
package raldadex.nightowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static raldadex.nightowl.ReminderTest.js;
import static raldadex.nightowl.ReminderTest.page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The admin panel shows the page's two values and sends a toggled one back. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
	@Test
	public void panelShowsThePageValuesAndSendsAChange() {
		Host host = new Host().launch();
		main2 m = host.top(main2.class);
		page(host, m, "ShowNativeAdminPanel");
		// Opening the panel first asks the page for useNativeReadingTask through
		// ResultFromWebview.
		assertEquals("b4a.CallSub(\"ResultFromWebview\",true,Ext.Ajax.useNativeReadingTask, 'Ext.Ajax.useNativeReadingTask');", js(m));
		page(host, m, "ResultFromWebview", "true", "Ext.Ajax.useNativeLog");
		page(host, m, "ResultFromWebview", "false", "Ext.Ajax.useNativeReadingTask");
		// After the page answers for both names, the admin screen is on top with its switches set
		// to those answers.
		admin a = host.top(admin.class);
		assertTrue(a._usenativelogswitch.getChecked());
		assertFalse(a._usenativereadingtasksswitch.getChecked());
		// The log switch starts on, so this click turns it off and sends that value back.
		a._usenativelogswitch.getObject().performClick();
		host.run();
		assertEquals("Ext.Ajax.useNativeLog=false;", js(m));
		page(host, m, "ShowNativeAdminPanel");
		// The second round starts with the reading-task switch off, so the click turns it on.
		page(host, m, "ResultFromWebview", "false", "Ext.Ajax.useNativeReadingTask");
		host.top(admin.class)._usenativereadingtasksswitch.getObject().performClick();
		host.run();
		// written under the name that ShowNativeAdminPanel reads back
		assertEquals("Ext.Ajax.useNativeReadingTask=true;", js(m));
	}
}

// Stand-in for B4A's modal dialogs: shows a dialog and serves the main queue until it closes.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog current;

	public static void dismiss(boolean closeAll) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
			current = null;
		}
	}
	/** Takes messages from the main queue and dispatches them until the dialog is dismissed. */
	public static void waitForDialog(Dialog d) {
		current = d;
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (d.isShowing()) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (current == d)
				current = null;
		}
	}
}

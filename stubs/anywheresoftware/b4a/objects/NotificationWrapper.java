// Stand-in for B4A's Notification type on Android's NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	public static final int IMPORTANCE_DEFAULT = NotificationManager.IMPORTANCE_DEFAULT;
	public void Initialize2(int importance) {
		Context c = BA.applicationContext;
		NotificationChannel ch = new NotificationChannel("default", "Reminders", importance);
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
		setObject(new Notification.Builder(c, "default").setSmallIcon(android.R.drawable.ic_popup_reminder).setAutoCancel(true));
	}
	/** Title, body, and the activity that a tap opens. */
	public void SetInfo(BA ba, String title, String body, Object activity) {
		Context c = BA.applicationContext;
		Intent in = new Intent(c, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getObject().setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(c, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}
	public void Notify(int id) {
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject().build());
	}
}

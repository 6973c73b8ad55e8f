/*
 * The reminder texts and the class name of the activity to open are packed into a broadcast
 * intent, and a one-shot alarm is set for it. When the alarm fires, onReceive builds a
 * notification from those extras; tapping it opens that activity with the "extra" string. One id
 * serves as the alarm's request code, the tap intent's request code and the notification id, so
 * each id has at most one pending alarm and one shown notification.
 */
package com.minevex.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets reminder alarms, and, as the receiver of those alarms, posts the reminder notifications.
 */
public class NotificationScheduler extends BroadcastReceiver {

	/**
	 * Sets an alarm delaySeconds from now. Scheduling the same id again replaces the alarm.
	 */
	public static void scheduleNotification(Context context, int id, String activityClassName, int delaySeconds,
			String ticker, String title, String message, String extra) {
		Intent intent = new Intent(context, NotificationScheduler.class)
				.putExtra("id", id)
				.putExtra("activity", activityClassName)
				.putExtra("ticker", ticker)
				.putExtra("title", title)
				.putExtra("message", message)
				.putExtra("extra", extra);
		// The same request code and target with FLAG_UPDATE_CURRENT give the existing
		// PendingIntent with its extras replaced. AlarmManager treats it as the same alarm and
		// replaces it instead of adding another.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Multiplying by 1000L widens to long first: 30 days is 2,592,000 s, and times 1000 that
		// is 2,592,000,000 ms, past the int limit of about 2,147,000,000.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, alarmIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int id = intent.getIntExtra("id", 0);
		// The activity is named by its class name string in this package's context, and the extra
		// string is passed through so the opened activity can read it.
		Intent open = new Intent().setComponent(new ComponentName(context, intent.getStringExtra("activity")))
				.putExtra("extra", intent.getStringExtra("extra"));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setTicker(intent.getStringExtra("ticker"))
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(PendingIntent.getActivity(context, id, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}

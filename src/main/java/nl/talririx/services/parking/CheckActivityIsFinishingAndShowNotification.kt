/*
 * Builds a notification that shows a localized message from
 * parking_session_stopped_error_try_again and opens LauncherActivity with the
 * "viewActiveParkingSession" action when tapped. It then posts the notification in one of two
 * ways. On automotive devices it goes through CarNotificationManager. Elsewhere it goes through
 * NotificationManagerCompat, but only when POST_NOTIFICATIONS is granted. If that permission is
 * missing, nothing is shown and no error is raised.
 */
package nl.talririx.services.parking

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.car.app.notification.CarNotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.coroutines.getLocalizedContext
import nl.talririx.launcher.presentation.LauncherActivity
import app.notification4.AppNotificationService
import rge.tech.usuarios.R

suspend fun Parking4411Service.checkActivityIsFinishingAndShowNotification(context: Context) {
	val notificationService = AppNotificationService.getInstance(context)
	val intent = Intent(context, LauncherActivity::class.java).apply {
		action = "viewActiveParkingSession"
	}

	// 8883 is used both as the pending intent request code and as the notification id
	val contentIntent = PendingIntent.getActivity(context, 8883, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	val notificationBuilder =
		NotificationCompat.Builder(context, "Talririx-Parking").apply {
			setSmallIcon(R.drawable.ic_fm_notified)
			setContentTitle(context.getString(R.string.app_name))
			setTicker(context.getString(R.string.app_name))
			// Only the message text uses the localized context; the title and ticker use the plain
			// context.
			val ctx = getLocalizedContext(context)
			val messageString = ctx.getString(R.string.parking_session_stopped_error_try_again)
			setContentText(messageString)
			setContentIntent(contentIntent)
			setStyle(NotificationCompat.BigTextStyle().bigText(messageString))
			setWhen(System.currentTimeMillis())
			setAutoCancel(true)
			setPriority(NotificationManagerCompat.IMPORTANCE_MAX)
			setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
		}

	with(notificationService) {
		// The platform check and the posting both use the notification service's context, not the
		// context parameter.
		if (this.context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
			// CarNotificationManager takes the builder itself rather than a built Notification.
			CarNotificationManager.from(this.context).notify(8883, notificationBuilder)
		} else {
			if (ContextCompat.checkSelfPermission(
					this.context,
					Manifest.permission.POST_NOTIFICATIONS
				) == PackageManager.PERMISSION_GRANTED
			) {
				NotificationManagerCompat.from(this.context).notify(8883, notificationBuilder.build())
			}
		}
	}
}

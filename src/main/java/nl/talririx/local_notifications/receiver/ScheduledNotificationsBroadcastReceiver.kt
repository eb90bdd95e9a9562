/*
 * Handles the alarm broadcast for a scheduled notification. onReceive reads the NOTIFICATION_ID
 * extra and loads the matching notification from the repository in a main-dispatcher coroutine. It
 * then sets that notification's alarm again and passes it to handleScheduledNotification, which
 * builds the Android notification and takes one of three paths. While a trip session is enabled,
 * the notification is stored as the end-of-trip notification. Otherwise it is posted if permitted,
 * or dropped if not. Each path logs local_notification_received to analytics with a different
 * "shown" value. Dependencies come from a Hilt entry point on the application component rather
 * than from constructor injection.
 */
package nl.talririx.local_notifications.receiver

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.core.coroutines.launchInScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog
import nl.talririx.local_notifications.EndOfTripLocalNotification
import nl.talririx.local_notifications.di.ScheduledNotificationsEntryPoints
import nl.talririx.local_notifications.model.ScheduledNotification
import session.TripSession
import dagger.hilt.android.EntryPointAccessors

public class ScheduledNotificationsBroadcastReceiver : BroadcastReceiver() {
    /**
     * A fresh lookup is done on each call. One onReceive run makes three lookups: one in onReceive
     * and two in handleScheduledNotification.
     */
    private fun entryPoints(context: Context): ScheduledNotificationsEntryPoints {
        return EntryPointAccessors.fromApplication(
            context,
            ScheduledNotificationsEntryPoints::class.java,
        )
    }

    /**
     * The lint suppression covers the notify call below. That call is reached only when the API
     * level is below 33 or the permission manager reports POST_NOTIFICATIONS as granted.
     */
    @SuppressLint("MissingPermission")
    private fun handleScheduledNotification(
        context: Context,
        notification: ScheduledNotification,
    ) {
        // The notification is built before any branch, so it is created even on the path where
        // nothing is shown.
        val localNotification = entryPoints(context).notificationProvider().getNotification(notification)
        val permissionManager =
            entryPoints(context).permissionsManager()
        val analytics = FirebaseAnalytics.getInstance(context)
        // During a trip session the notification is never posted here and the permission is not
        // checked. It is handed to EndOfTripLocalNotification for later use instead.
        if (TripSession.isEnabled) {
            analytics.logEvent(
                "local_notification_received",
                bundleOf("tag" to notification.tag, "shown" to "end_of_trip"),
            )
            AppLog.getNotificationLogger()?.info(
                "Showing scheduled notification as end of trip notification with title: ${notification.title} and description: ${notification.description}",
            )
            EndOfTripLocalNotification.setLocalNotification(localNotification)
        } else {
            // Below Android 13 (API 33), POST_NOTIFICATIONS is not a runtime permission, so
            // posting goes ahead. From 33 on, the permission manager must report it as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                permissionManager.check(context, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                analytics.logEvent(
                    "local_notification_received",
                    bundleOf("tag" to notification.tag, "shown" to "outside_of_session"),
                )
                AppLog.getNotificationLogger()?.info(
                    "Showing scheduled notification with title: ${notification.title} and description: ${notification.description}",
                )
                // The id's hash is used as the notification id, so a later notification with the
                // same id replaces this one in the shade.
                NotificationManagerCompat.from(context).notify(
                    notification.id.hashCode(),
                    localNotification,
                )
            } else {
                AppLog.getNotificationLogger()?.info(
                    "Could not show scheduled notification with title: ${notification.title} and description: ${notification.description} because permission was not granted",
                )
                analytics.logEvent(
                    "local_notification_received",
                    bundleOf("tag" to notification.tag, "shown" to "not_shown"),
                )
            }
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        // Any other action, or a null intent, is ignored without logging.
        if (intent?.action == "SCHEDULED_NOTIFICATION") {
            val entryPoints = entryPoints(context)
            val scheduledNotificationRepository = entryPoints.notificationsRepository()
            val scheduledNotificationsManager = entryPoints.notificationScheduler()
            val id = intent.extras?.getString("NOTIFICATION_ID")
            if (id != null) {
                // The repository lookups are suspend calls, so they run in a coroutine. If no
                // notification matches the id, nothing is rescheduled, shown or logged.
                launchInScope(Dispatchers.Main) {
                    scheduledNotificationRepository.getScheduledNotificationById(id)?.let { notification ->
                        AppLog.getNotificationLogger()?.info("Scheduled notification received with id: $id")
                        // The alarm is set again before the notification is handled, so
                        // rescheduling happens whether or not the notification ends up shown.
                        scheduledNotificationsManager.setAlarmForScheduledNotification(notification)
                        handleScheduledNotification(context, notification)
                    }
                }
            } else {
                AppLog.getNotificationLogger()?.info("Scheduled notification received but was NOTIFICATION_ID getString was null")
            }
        }
    }
}

/*
 * Schedules and cancels alarms that broadcast to ScheduledNotificationBroadcastReceiver, with the
 * notification's details carried as intent extras. Each alarm is keyed by its notification id,
 * used as the PendingIntent request code together with a shared action. The cancel path therefore
 * finds the same alarm without extras, because extras are ignored when PendingIntents are matched.
 * cancelRepetitiveNotifications clears a fixed set of ids, and scheduleNotification always clears
 * the previous alarm for its id before setting a new one.
 */
package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import app.log2.AppLog
import nl.talririx.receivers.notification.ScheduledNotificationBroadcastReceiver
import rge.tech.usuarios.R

object ReminderNotificationScheduler {

    fun cancelRepetitiveNotifications(context: Context) {
        // These values act as both PendingIntent request codes and notification ids in the loop
        // below.
        val reminderNotificationIds = intArrayOf(
            34567,
            44569,
            44567,
            44568)

        for (reminderId in reminderNotificationIds) {
            AppLog.defaultLogger.info("Cancelling repetitive notifications with id $reminderId")
            val intent = Intent(context, ScheduledNotificationBroadcastReceiver::class.java)
            intent.action = "action_schedule_notification"
            // The component, action and request code match those built in scheduleNotification, so
            // this yields the same PendingIntent that its alarm holds.
            val pendingIntent = PendingIntent.getBroadcast(context, reminderId,
                intent, FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            AppLog.defaultLogger.info("Cancelling pendingIntent with id: $reminderId")
            // This also removes any notification already posted under this id, not just the future
            // alarm.
            NotificationManagerCompat.from(context).cancel(reminderId)
        }
    }

    /**
     * delay is in milliseconds from now on the elapsed-realtime clock. A negative repeat means a
     * one-shot alarm, and any other value is the repeat interval in milliseconds. exact applies
     * only to one-shot alarms.
     */
    fun scheduleNotification(context: Context,
                             notificationId: Int,
                             notificationTitle: String?,
                             notificationDescription: String?,
                             notificationPendingIntent: PendingIntent?,
                             delay: Long,
                             exact: Boolean = false,
                             repeat: Long = -1L,
                             actionTitle: String? = null) {

        AppLog.defaultLogger.info("Notification scheduled: $notificationId $notificationTitle $delay $notificationDescription")

        val intentExtras = Intent(context, ScheduledNotificationBroadcastReceiver::class.java)
        intentExtras.action = "action_schedule_notification"
        intentExtras.putExtra("extra_notification_title", notificationTitle)
        intentExtras.putExtra("extra_notification_description", notificationDescription)
        intentExtras.putExtra("extra_notification_id", notificationId)
        intentExtras.putExtra("extra_notification_pending_intent", notificationPendingIntent)
        intentExtras.putExtra("extra_only_show_in_background", true)
        intentExtras.putExtra("extra_action", false)
        intentExtras.putExtra("extra_notification_channel_id", "Talririx-Parking")
        intentExtras.putExtra("extra_notification_icon_resource", R.drawable.ic_fm_notified)
        intentExtras.putExtra("extra_intent_action_title", actionTitle)

        // notificationId is the request code, so scheduling again with the same id targets the
        // same alarm; the extras replace those of an earlier intent of that id (cancelRepetitiveNotifications
        // makes one without extras).
        val pendingIntent = PendingIntent.getBroadcast(context, notificationId, intentExtras, FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Cancelling first means an earlier alarm for this id is removed even when the exact-alarm
        // check below returns without scheduling.
        alarmManager.cancel(pendingIntent)

        if (repeat < 0) {
            if (exact) {
                // canScheduleExactAlarms exists only from Android S, so older versions skip the
                // check and always set the exact alarm.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // Exact alarms are not permitted, nothing is scheduled
                    return
                }
                // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
                // device. A delay of 600000 fires about ten minutes after this call.
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent)
            } else {
                // The system may defer an inexact alarm past the requested time to batch wakeups.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent)
            }
        } else {
            // The first alarm fires after delay and then roughly every repeat milliseconds. For
            // example, 3600000 gives about hourly reminders.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, repeat, pendingIntent)
        }
    }

    /**
     * Each constant carries its offset in minutes. TEN_MINUTES.minutesBeforeEnd is 10 and
     * FIFTEEN_MINUTES.minutesBeforeEnd is 15.
     */
    enum class ReminderOffset(val minutesBeforeEnd: Int) {
        TEN_MINUTES(10),
        FIFTEEN_MINUTES(15);

    }

}

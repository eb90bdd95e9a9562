/*
 * Sets and cancels AlarmManager alarms for the notifications that the repository treats as valid
 * or invalid. Scheduling takes the upcoming time of a notification from the current date, reads it
 * in the device's default time zone and adds extra minutes before it sets the alarm. Scheduling
 * and cancelling build the same Intent (same receiver class, the fixed action, and the
 * notification id as both type and extra) and pass it to PendingIntentProvider. This lets a later
 * cancel match the alarm that was set. When an alarm fires, its intent goes to
 * ScheduledNotificationsBroadcastReceiver.
 */
package nl.talririx.local_notifications.scheduler

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.core.coroutines.isNotEmptyOrNull
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZoneId
import javax.inject.Inject
import app.log2.AppLog
import nl.talririx.local_notifications.extensions.addExtraMinutes
import nl.talririx.local_notifications.model.ScheduledNotification
import nl.talririx.local_notifications.provider.CurrentDateProvider
import nl.talririx.local_notifications.provider.PendingIntentProvider
import nl.talririx.local_notifications.receiver.ScheduledNotificationsBroadcastReceiver
import nl.talririx.local_notifications.repository.ScheduledNotificationsRepository

class DefaultNotificationScheduler @Inject constructor(
  private val context: Context,
  private val dateProvider: CurrentDateProvider,
  private val scheduledNotificationsRepository: ScheduledNotificationsRepository,
  private val alarmManager: AlarmManager,
  private val pendingIntentProvider: PendingIntentProvider,
) : NotificationScheduler {
  /**
   * Each valid notification is logged and then gets an alarm, and the list is returned so callers
   * know what was scheduled; on an empty list only the summary line with a count of 0 is logged.
   */
  override suspend fun scheduleValidNotifications(): List<ScheduledNotification> {
    val validNotifications = scheduledNotificationsRepository.getValidScheduledNotifications()
    for (notification in validNotifications) {
      val infoMessage =
        "Scheduling ${notification.id} notification at ${notification.startDateTime}"

      AppLog.defaultLogger()?.info(infoMessage)
      try {
        FirebaseCrashlytics.getInstance().log(infoMessage)
      } catch (e: IllegalStateException) {
        AppLog.error("Exception logging to firebase crashlytics", e)
      }

      setAlarmForScheduledNotification(notification)
    }

    AppLog.notificationLogger()?.info("Scheduled ${validNotifications.size} notifications")
    return validNotifications
  }

  override suspend fun cancelInvalidNotifications(): List<ScheduledNotification> {
    val invalidNotifications = scheduledNotificationsRepository.getInvalidScheduledNotifications()
    // Logging and cancelling happen only when there are entries; the list from the repository is
    // returned in every case.
    if (invalidNotifications.isNotEmptyOrNull()) {
      AppLog.notificationLogger()?.info(
        "Cancelling ${invalidNotifications.size} notification below because they are invalid",
      )
      invalidNotifications.forEach { notification ->
        cancelAlarmForScheduledNotification(notification)
      }
      AppLog.notificationLogger()?.info("Done cancelling all notification because they are invalid")
    }
    return invalidNotifications
  }

  /**
   * Schedules a notification to be played at a certain moment in the future (the upcoming
   * scheduled time of the notification).
   *
   * @param notification the notification to schedule
   */
  override fun setAlarmForScheduledNotification(notification: ScheduledNotification) {
    // The upcoming time is worked out from the date provider's current date; a null result means
    // no alarm is set and an error is logged instead.
    val scheduledTime = notification.getUpcomingScheduledNotificationTime(dateProvider.currentDate())
    if (scheduledTime != null) {
      val zonedScheduledTime = scheduledTime.atZone(ZoneId.systemDefault()).addExtraMinutes()
      val intent = getIntentForNotification(notification)
      val pendingIntent = pendingIntentProvider.getPendingIntent(intent, notification)
      // RTC takes wall-clock epoch milliseconds and does not wake the device; setAndAllowWhileIdle
      // still lets the alarm be delivered while the device is in Doze.
      alarmManager.setAndAllowWhileIdle(
        AlarmManager.RTC,
        zonedScheduledTime.toInstant().toEpochMilli(),
        pendingIntent,
      )
      AppLog.notificationLogger()?.info(
        "Notifications with id ${notification.id} and title: ${notification.title} is scheduled for $zonedScheduledTime",
      )
    } else {
      AppLog.notificationLogger()?.error("Could not schedule notification with ${notification.id} because scheduledTime = null")
    }
  }

  /**
   * Intent matching ignores extras, so putting the id in the type gives each notification a
   * distinct intent, while the same id always rebuilds an equal intent for cancelling.
   */
  private fun getIntentForNotification(notification: ScheduledNotification): Intent {
    val intent =
      Intent(context, ScheduledNotificationsBroadcastReceiver::class.java).apply {
        action = SCHEDULED_NOTIFICATION_ACTION
        type = notification.id
        putExtra(NOTIFICATION_ID_EXTRA, notification.id)
      }

    return intent
  }

  /**
   * Synchronized on this scheduler, so calls that cancel alarms run one at a time.
   */
  @Synchronized
  private fun cancelAlarmForScheduledNotification(notification: ScheduledNotification) {
    val intent = getIntentForNotification(notification)
    val pendingIntent = pendingIntentProvider.getPendingIntent(intent, notification)
    alarmManager.cancel(pendingIntent)

    AppLog.notificationLogger()?.info("Cancelling Notification with id ${notification.id} and title: ${notification.title}")
  }

  /**
   * These are the action and extra key that every alarm intent from this scheduler carries.
   */
  companion object {
    const val SCHEDULED_NOTIFICATION_ACTION = "SCHEDULED_NOTIFICATION"
    const val NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID"
  }
}

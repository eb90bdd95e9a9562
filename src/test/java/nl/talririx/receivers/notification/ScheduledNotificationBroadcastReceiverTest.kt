/*
 * Schedules a reminder through ReminderNotificationScheduler, takes the alarm it set from the
 * shadow AlarmManager, and fires that alarm's PendingIntent by hand. It then reads the
 * notification posted under the same id and checks its title.
 */
package nl.talririx.receivers.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.notifications.ReminderNotificationScheduler
import nl.talririx.TalririxApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A reminder scheduled while the app is in the background is posted as a notification by the
 * receiver the manifest registers when its alarm goes off.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationBroadcastReceiverTest {

    @Test
    fun scheduledReminderIsPostedWhenItsAlarmGoesOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (app as TalririxApplication).onInjected(true)

        // The same id, 34567, is used below to look up the posted notification.
        ReminderNotificationScheduler.scheduleNotification(app, 34567, "Parking ends soon", "Your parking session ends in 10 minutes", null, 60_000L)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        // Sending the operation delivers the alarm's broadcast at once instead of waiting for its
        // time; the !! throws if no alarm or operation was set.
        alarm!!.operation!!.send()
        // Idling the main looper lets the receiver run and post before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(34567)
        assertEquals("Parking ends soon", shadowOf(posted).contentTitle)
    }
}

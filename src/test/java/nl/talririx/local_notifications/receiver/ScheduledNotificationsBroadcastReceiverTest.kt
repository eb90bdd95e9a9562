/*
 * Checks scheduled local notifications through the app's Hilt entry point. Each test stores a
 * ScheduledNotification due in an hour, has the scheduler set its alarm, then fires the alarm's
 * PendingIntent directly instead of waiting. It polls the shadow NotificationManager for the
 * notification posted under the id's hashCode. The second test repeats this with a copy that has
 * another campaign and checks the tap intent carries the new one.
 */
package nl.talririx.local_notifications.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import nl.talririx.local_notifications.di.ScheduledNotificationsEntryPoints
import nl.talririx.local_notifications.model.ScheduledNotification
import app.config2.ReportCache
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/**
 * A stored local notification gets its alarm from the app's scheduler; when the alarm goes off, the
 * receiver the manifest registers looks it up and posts it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationsBroadcastReceiverTest {

    @Test
    fun scheduledNotificationIsPostedWhenItsAlarmGoesOff() {
        val app = RuntimeEnvironment.getApplication()
        // No driving session runs (the flags are static; another test's base service may have left them set).
        TalririxBaseService.isRunning = false
        ReportCache.isRunning = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Reaches the repository and scheduler from the application's Hilt component without an
        // injected class.
        val entryPoints = EntryPointAccessors.fromApplication(app, ScheduledNotificationsEntryPoints::class.java)
        // The same text in both languages, so the title check holds whichever locale the app
        // picks.
        val text = mapOf("en" to "Drive safely", "nl" to "Drive safely")
        // A start one hour ahead makes it a future, schedulable time; IntervalUnit.NONE with 0
        // makes it a one-off.
        val notification = ScheduledNotification(
            "weekend-tip", text, text, "menu", "tips", "weekend",
            LocalDateTime.now().plusHours(1).toString(), ScheduledNotification.IntervalUnit.NONE, 0, emptyMap(),
        )

        runBlocking {
            entryPoints.notificationsRepository().addScheduledNotification(notification)
            // The scheduler returns what it scheduled; exactly this one notification is expected.
            assertEquals(listOf(notification), entryPoints.notificationScheduler().scheduleValidNotifications())
        }
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        // Sending the operation delivers the alarm's broadcast now, so no clock has to be advanced
        // an hour.
        alarm!!.operation!!.send()

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posted under id.hashCode(): for "weekend-tip" the same int on every run, so the lookup
        // can use it.
        var posted = notifications.getNotification(notification.id.hashCode())
        // Up to 100 polls of 20 ms each plus main-looper idling, since the receiver posts
        // asynchronously.
        for (i in 0 until 100) {
            if (posted != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            posted = notifications.getNotification(notification.id.hashCode())
        }
        assertNotNull("no notification posted", posted)
        assertEquals("Drive safely", shadowOf(posted).contentTitle)
    }

    @Test
    fun rescheduledNotificationOpensWithItsNewCampaign() {
        val app = RuntimeEnvironment.getApplication()
        TalririxBaseService.isRunning = false
        ReportCache.isRunning = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val entryPoints = EntryPointAccessors.fromApplication(app, ScheduledNotificationsEntryPoints::class.java)
        val text = mapOf("en" to "Drive safely", "nl" to "Drive safely")
        val notification = ScheduledNotification(
            "weekend-tip", text, text, "menu", "tips", "weekend",
            LocalDateTime.now().plusHours(1).toString(), ScheduledNotification.IntervalUnit.NONE, 0, emptyMap(),
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Holds the previous round's notification, so each round can tell a fresh post from the
        // old one.
        var posted: android.app.Notification? = null
        // posted once, then the same notification comes again with another campaign and its alarm goes off again
        for (scheduled in listOf(notification, notification.copy(campaign = "summer"))) {
            runBlocking {
                entryPoints.notificationsRepository().addScheduledNotification(scheduled)
                entryPoints.notificationScheduler().scheduleValidNotifications()
            }
            // Compared by identity (!==) because both rounds post under the same id, and only a
            // new Notification object shows the alarm fired again.
            val before = posted
            shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!.operation!!.send()
            for (i in 0 until 100) {
                posted = notifications.getNotification(notification.id.hashCode())
                if (posted != null && posted !== before) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("no notification posted", posted != null && posted !== before)
        }
        // its tap opens the app with the campaign it now has
        assertEquals("summer", shadowOf(posted!!.contentIntent).savedIntent.getStringExtra("utm_campaign"))
    }
}

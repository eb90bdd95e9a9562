package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import app.settings5.PreferenceKeys
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.PaidPro
import java.util.concurrent.TimeUnit

/**
 * Job 33: a parking user whose missing payment method the launcher noted a day ago is reminded to add
 * one when the base service next starts; the reminder's alarm posts it.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingPaymentReminderJobTest {

    @Test
    fun reminderIsPostedADayAfterTheMissingMethodWasSeen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the app's config, downloaded as it starts (the config stand-in's document), has parking on; the launcher saw
        // the user without a payment method a day ago
        PaidPro.waitFor { PreferenceKeys.parkingEnabled.getBoolean(app) }
        PreferenceKeys.userUpdatedToVersion.putLong2(app, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
                .single { it.operation != null && shadowOf(it.operation).savedIntent.getIntExtra("extra_notification_id", 0) == 7452 }
            alarm.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()

            val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7452)
            assertEquals(app.getString(R.string.parking_payment_reminder_notification_title), shadowOf(posted).contentTitle)
            assertEquals(-1L, PreferenceKeys.userUpdatedToVersion.getLong(app))
        } finally {
            service.destroy()
        }
    }
}

package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import app.settings5.PreferenceKeys
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import java.util.concurrent.TimeUnit

/**
 * Job 33: a parking user without a payment method, noted by the launcher as the app starts, is reminded to add one
 * when the base service starts a day later; the reminder's alarm posts it.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingPaymentReminderJobTest {
    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun reminderIsPostedADayAfterTheMissingMethodWasSeen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a parker whose 4411 customer has no payment method opens the app: the launcher notes it
        ParkingTestBackEnd.serve(app, paymentMethod = "none")
        ParkingTestBackEnd.signInParker(app)
        ParkingTestBackEnd.await { ParkingRepository.getInstance(app).getCustomerPaymentMethod() == "none" }
        // and leaves it (the reminder shows while the app is in the background)
        Robolectric.buildActivity(LauncherActivity::class.java).setup().pause().stop()
        val noted = PreferenceKeys.userUpdatedToVersion.getLong(app)
        org.junit.Assert.assertNotEquals(-1L, noted)
        // a day passes (the app reads the real clock: the noted time is moved a day back)
        PreferenceKeys.userUpdatedToVersion.putLong2(app, noted - TimeUnit.DAYS.toMillis(1))

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
                .single { it.operation != null && shadowOf(it.operation).savedIntent.getIntExtra("extra_notification_id", 0) == 7452 }
            alarm.operation!!.send()
            // (the main thread holds its messages until a stopped screen's next frame, which comes as the clock moves)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

            val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7452)
            assertEquals(app.getString(R.string.parking_payment_reminder_notification_title), shadowOf(posted).contentTitle)
            assertEquals(-1L, PreferenceKeys.userUpdatedToVersion.getLong(app))
        } finally {
            service.destroy()
        }
    }
}

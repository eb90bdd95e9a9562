package nl.talririx.services.parking

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import nl.talririx.parking.ParkingTestBackEnd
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

/**
 * The reminder while parked: the signed-in parker's app finds the running session as it starts and, closed while the user is parked,
 * reminds them of it every hour (the parking service's stop schedules it; its alarm posts it); and, driving away while
 * the session runs, asks whether the user drives again.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingReminderJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ParkingTestBackEnd.stop()
        com.parse.ParseUser.logOut()
        app.account2.AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun closingTheAppWhileParkedSchedulesTheReminder() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val server = ParkingTestBackEnd.serve(context)
        server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3",
            "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
        ParkingTestBackEnd.signInParker(context)

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        val parking = Parking4411Service.getInstance(context)
        ParkingTestBackEnd.await { parking.getActiveParkingSession() != null }
        service.destroy()

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { it.operation != null && shadowOf(it.operation).savedIntent.getIntExtra("extra_notification_id", 0) == 34567 }
        alarm.operation!!.send()
        // (the main thread holds its messages until the stopped onboarding screen's next frame, which comes as the clock moves)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(34567)
        assertEquals(context.getString(R.string.parking_4411_reminder_notification_text_3, "12ABC3", ParkingTestBackEnd.MACHINE),
            shadowOf(posted).contentText)
    }

    @Test
    fun drivingAwayWhileParkedAsksWhetherTheUserDrivesAgain() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val server = ParkingTestBackEnd.serve(context)
        server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3",
            "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
        ParkingTestBackEnd.signInParker(context)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val parking = Parking4411Service.getInstance(context)
            ParkingTestBackEnd.await { parking.getActiveParkingSession() != null }
            // the app closed, the device's GPS gives fixes at 43 km/h: the parking service asks whether the user drives again
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            var longitude = 5.1215
            ParkingTestBackEnd.await {
                longitude += 0.0002
                shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.0925; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis(); bearing = 90f; speed = 12f
                })
                notifications.getNotification(8888) != null
            }
            assertEquals(context.getString(R.string.are_you_driving_again), shadowOf(notifications.getNotification(8888)).contentTitle)
        } finally {
            service.destroy()
        }
    }
}

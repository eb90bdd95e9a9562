package nl.talririx.services.firebase

import android.app.Application
import android.os.Bundle
import app.topnotification.ParkingNotificationController
import com.google.firebase.messaging.RemoteMessage
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.services.parking.Parking4411Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A parking session started outside the app (by phone or text message) reaches it through the push the back end
 * sends (deeplink /parking/refresh): the parking service fetches it and the parking card shows it running.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingRefreshPushJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun refreshPushBringsASessionStartedElsewhere() {
        val server = ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.await { app.settings5.PreferenceKeys.parkingEnabled.getBoolean(context) }
        val card = ParkingNotificationController.creator.getInstance(context)
        // the customer started a session at the ticket machine's code by phone
        server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3",
            "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())

        val push = Robolectric.buildService(DefaultFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("deeplink", "/parking/refresh") }))

        val parking = Parking4411Service.getInstance(context)
        ParkingTestBackEnd.await { parking.getActiveParkingSession() != null }
        assertEquals(ParkingTestBackEnd.MACHINE, parking.getActiveParkingSession()!!.details?.locationCode)
        ParkingTestBackEnd.await { card.state.value is ParkingNotificationController.NotificationState.ActiveParking }
    }
}

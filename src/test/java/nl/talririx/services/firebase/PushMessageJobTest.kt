/*
 * Drives push messages through Firebase's broadcast processor and the messaging service it starts.
 * Each test builds a Play services RECEIVE intent and processes it. It then takes the started
 * DefaultFirebaseMessagingService intent from the shadow application and creates and starts that
 * service with it. The first test starts a session directly at the 4411 back end, so only the
 * "/parking/refresh" deeplink can bring it into Parking4411Service. The second test checks that a
 * message whose source is "Insider" reaches Insider's handled pushes with its data. tearDown stops
 * the back end and clears both the Parse user and the account manager's user.
 */
package nl.talririx.services.firebase

import android.app.Application
import android.content.Intent
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.services.parking.Parking4411Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.useinsider.insider.Insider

/**
 * Push: a parking-refresh message that Firebase hands on reaches the service the manifest names for it, which
 * loads the parking session the signed-in parker started elsewhere from the 4411 back end; a message Insider sent is
 * handed to the Insider SDK.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Besides the back end, the signed-in state is cleared in both Parse and the account
        // manager, so no user is left in the process.
        ParkingTestBackEnd.stop()
        com.parse.ParseUser.logOut()
        app.account2.AccountManager.getInstance(context).updateUser(null)
    }

    @Test
    fun aParkingRefreshPushLoadsTheSessionStartedElsewhere() {
        val server = ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.signInParker(context)
        // Sign-in must have stored the customer number before the session is posted for that
        // customer at the back end.
        await { ParkingRepository.getInstance(context).getCustomerNumber() != null }
        // started on another phone of the customer
        server.handle("POST", "parking/sessions", emptyMap(),
            mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3", "location" to ParkingTestBackEnd.MACHINE), emptyMap())

        // Play services' message, which Firebase's receiver hands on so:
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "m1").putExtra("from", "sender").putExtra("deeplink", "/parking/refresh")
        FcmBroadcastProcessor(context).process(push)
        var started: Intent? = null
        // generateSequence pops started services until nextStartedService returns null, dropping
        // those of other classes. The await repeats this until the processor has started the
        // messaging service.
        await { started = generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == DefaultFirebaseMessagingService::class.java.name }; started != null }
        // The service gets the very intent the processor started it with; startCommand(0, 1)
        // delivers it with no flags as start id 1.
        Robolectric.buildService(DefaultFirebaseMessagingService::class.java, started).create().startCommand(0, 1)

        val service = Parking4411Service.getInstance(context)
        await { service.getActiveParkingSession() != null }
        // The machine code must be the one posted at the back end, showing the session was loaded
        // from the server.
        assertEquals(ParkingTestBackEnd.MACHINE, service.getActiveParkingSession()?.details?.locationCode)
    }

    @Test
    fun anInsiderPushIsHandedToInsider() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "m2").putExtra("from", "sender").putExtra("source", "Insider").putExtra("title", "Offer")
        FcmBroadcastProcessor(context).process(push)
        var started: Intent? = null
        await { started = generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == DefaultFirebaseMessagingService::class.java.name }; started != null }
        Robolectric.buildService(DefaultFirebaseMessagingService::class.java, started).create().startCommand(0, 1)

        // "m2" is the google.message_id put on this push, so only this test's message is matched.
        await { Insider.Instance.handledPushes.any { it.messageId == "m2" } }
        assertEquals("Offer", Insider.Instance.handledPushes.single { it.messageId == "m2" }.data["title"])
    }
}

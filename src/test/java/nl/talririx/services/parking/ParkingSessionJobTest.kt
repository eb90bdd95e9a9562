package nl.talririx.services.parking

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.location2.AppLocationService
import app.settings5.PreferenceKeys
import app.topnotification.ParkingNotificationController
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.firebase.DefaultFirebaseMessagingService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen
import app.util3.PriceFormatter
import app.util3.Currency2

/**
 * Job 28 through the parking card above the map: a fix in a zone makes the parking service (registered by the base
 * service, as the app's config turns parking on) offer to start on the card; a session started at the zone's ticket
 * machine by phone reaches the app through the back end's refresh push and the card holds it running; its Stop ends
 * it at the back end, and the card shows the cost the back end computed.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun startAndStopSessionInCurrentZone() {
        // the sheet's route suggestion shimmers (an infinite animation): frames run only as the clock advances
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val server = ParkingTestBackEnd.serve(context)
        // the app's config has parking on
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        // a user who activated parking earlier, past the app's onboarding
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val mainController = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        val main = mainController.get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        // the user leaves the app (the main sheet's frames are slow to run on the host) and comes back to stop
        mainController.pause().stop()
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        try {
            // fixes in the zone, as the location provider gives them: the card offers to start
            val parking = Parking4411Service.getInstance(context)
            var step = 0
            await {
                step++
                AppLocationService.holder.getInstance(context).processLocation(Location("gps").apply { latitude = 52.0925 + (step % 2) * 0.0004; longitude = 5.1215 })
                parking.isUserInParkingZone()
            }
            assertEquals("UTR-CENTRUM", parking.getInParkingZone()!!.partner_zone_code)
            val card = ParkingNotificationController.creator.getInstance(context).state
            // the prompt waits until the user has stood still for 3 s (the speed monitor's ticks, 500 ms apart)
            await { card.value == ParkingNotificationController.NotificationState.StartParkingState }

            // a session started by phone at the ticket machine reaches it through the back end's refresh push, and the
            // parking card holds it running
            val started = server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3",
                "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
            val id = JSONObject(String(started.body)).getJSONObject("content").getInt("id")
            Robolectric.buildService(DefaultFirebaseMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage(Bundle().apply { putString("deeplink", "/parking/refresh") }))
            await { card.value is ParkingNotificationController.NotificationState.ActiveParking }
            assertEquals(ParkingTestBackEnd.MACHINE, (card.value as ParkingNotificationController.NotificationState.ActiveParking).session.details?.locationCode)

            // an hour and a half later the user stops it on the card: the back end ends it and the card shows its cost
            ParkingTestBackEnd.now += 90 * 60_000L
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            mainController.start().resume()
            ComposeScreen.click(main, context.getString(R.string.common_stop_session))
            await { card.value is ParkingNotificationController.NotificationState.StoppedSessionState }
            val stopped = JSONObject(String(server.handle("GET", "sessions/$id", emptyMap(), emptyMap(), emptyMap()).body)).getJSONObject("content")
            assertEquals("stopped", stopped.getString("status"))
            val cost = PriceFormatter.formatPrice(Currency2.EUR.code, 2, stopped.getInt("session_cost") / 100.0)
            assertTrue(ComposeScreen.texts(main).toString(), cost in ComposeScreen.texts(main))
        } finally {
            service.destroy()
        }
    }
}

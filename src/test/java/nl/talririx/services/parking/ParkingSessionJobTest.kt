package nl.talririx.services.parking

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import app.topnotification.ParkingNotificationController
import com.parse.ParseUser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import nl.talririx.services.base.TalririxBaseService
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
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen
import testing.KnownUser
import app.util3.PriceFormatter
import app.util3.Currency

/**
 * Job 28 through the parking card above the map: the device's fixes in a zone make the parking service (registered by
 * the base service, as the app's config turns parking on) offer to start on the card; its tap opens the parking sheet,
 * where the zone code of the ticket machine opens the zone's details and the session is started; the card holds it
 * running, its Stop ends it at the back end, and the card shows the cost the back end computed.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    @Test
    fun startAndStopSessionInCurrentZone() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val server = ParkingTestBackEnd.serve(context)
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3"), emptyMap())
        // the app's config has parking on
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        // a user who activated parking earlier, past the app's onboarding
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // the app's parking start task, as on its next start (signed in, with parking on), stores the customer
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }

        val mainController = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup()
        val main = mainController.get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        // the user leaves the app (the main sheet's frames are slow to run on the host) and comes back to park
        mainController.pause().stop()
        ShadowChoreographer.setPaused(false)
        try {
            // fixes in the zone from the device's GPS: the card offers to start
            val parking = Parking4411Service.getInstance(context)
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            var step = 0
            await {
                step++
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.0925 + (step % 2) * 0.0004; longitude = 5.1215; accuracy = 5f; time = System.currentTimeMillis()
                })
                parking.isUserInParkingZone()
            }
            assertEquals("UTR-CENTRUM", parking.getInParkingZone()!!.partner_zone_code)
            val card = ParkingNotificationController.creator.getInstance(context).state
            // the prompt waits until the user has stood still for 3 s (the speed monitor's ticks, 500 ms apart)
            await { card.value == ParkingNotificationController.NotificationState.StartParkingState }

            // the card's tap opens the parking sheet; the ticket machine's zone code opens the zone's details
            ShadowChoreographer.setPaused(true)
            mainController.start().resume()
            settle()
            ComposeScreen.click(main, context.getString(R.string.action_start_parking))
            settle()
            ComposeScreen.focusField(main)
            settle()
            ComposeScreen.type(main, null, ParkingTestBackEnd.MACHINE)
            ComposeScreen.pressImeAction(main)
            val pins = main.mapFragment.reportsController.value
            await { pins.selectedLocation != null }
            // the user taps its pin: the overlay's tap handler opens the zone's details (the phone map holds no parking pins to tap)
            pins.onLocationClicked(pins.selectedLocation)
            await { context.getString(R.string.license_plate_common) in ComposeScreen.texts(main) }
            settle()
            // the details' Start (the card above the map still offers its own)
            ComposeScreen.clickAlone(main, context.getString(R.string.parking_start_session))
            settle()
            ComposeScreen.click(main, context.getString(R.string.confirm_session_start))
            // the card holds the running session
            await { card.value is ParkingNotificationController.NotificationState.ActiveParking }
            assertEquals(ParkingTestBackEnd.MACHINE, (card.value as ParkingNotificationController.NotificationState.ActiveParking).session.details?.locationCode)
            val id = JSONObject(String(server.handle("GET", "sessions", mapOf("status" to "running"), emptyMap(), ParkingTestBackEnd.signedIn()).body))
                .getJSONArray("content").getJSONObject(0).getInt("id")

            // an hour and a half later the user stops it on the card: the back end ends it and the card shows its cost
            ParkingTestBackEnd.now += 90 * 60_000L
            ComposeScreen.click(main, context.getString(R.string.common_stop_session))
            await { card.value is ParkingNotificationController.NotificationState.StoppedSessionState }
            val stopped = JSONObject(String(server.handle("GET", "sessions/$id", emptyMap(), emptyMap(), emptyMap()).body)).getJSONObject("content")
            assertEquals("stopped", stopped.getString("status"))
            val cost = PriceFormatter.formatPrice(Currency.EUR.code, 2, stopped.getInt("session_cost") / 100.0)
            assertTrue(ComposeScreen.texts(main).toString(), cost in ComposeScreen.texts(main))
        } finally {
            service.destroy()
        }
    }
}

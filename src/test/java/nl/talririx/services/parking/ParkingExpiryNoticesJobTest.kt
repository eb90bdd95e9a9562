package nl.talririx.services.parking

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlarmManager
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A session started from the parking sheet (its zone code, the zone's details, Start and the confirmation) in a zone
 * whose tariff allows two hours: the back end gives it an automatic stop, and the app sets the notice ten minutes
 * before it and the expired notice at it; each alarm posts its notice while the app is closed.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingExpiryNoticesJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    private fun alarm(id: Int) = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .singleOrNull { it.operation != null && shadowOf(it.operation).savedIntent.getIntExtra("extra_notification_id", 0) == id }

    @Test
    fun sessionWithAnAutomaticStopGetsItsNotices() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the user allows the app's alarms and reminders (Android's special access)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // the back end's clock is the phone's: the notices are timed from the phone's clock
        ParkingTestBackEnd.now = System.currentTimeMillis()
        val server = ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.zone.maxMinutes = 120
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3"), emptyMap())
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        // the app's parking start task, as on its next start (signed in, with parking on), stores the customer
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val mainController = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        val main = mainController.get()
        settle()

        // the zone code of the ticket machine, searched on the parking sheet, opens the zone's details
        ComposeScreen.focusField(main)
        settle()
        ComposeScreen.type(main, null, ParkingTestBackEnd.MACHINE)
        ComposeScreen.pressImeAction(main)
        // the search selects the zone's ticket machine on the map
        val pins = main.mapFragment.reportsController.value
        await { pins.selectedLocation != null }
        assertEquals(ParkingTestBackEnd.MACHINE, pins.selectedLocation!!.b2c_code)
        // the user taps its pin: the overlay's tap handler opens the zone's details (the phone map holds no parking pins to tap)
        pins.onLocationClicked(pins.selectedLocation)
        await { context.getString(R.string.parking_start_session) in ComposeScreen.texts(main) }
        settle()
        ComposeScreen.click(main, context.getString(R.string.parking_start_session))
        settle()
        ComposeScreen.click(main, context.getString(R.string.confirm_session_start))
        await { alarm(44569) != null }

        // the back end stops the session by itself two hours after its start
        val session = JSONObject(String(server.handle("GET", "sessions", mapOf("status" to "running"), emptyMap(), ParkingTestBackEnd.signedIn()).body))
            .getJSONArray("content").getJSONObject(0)
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val autoStop = iso.parse(session.getJSONObject("details").getString("time_auto_stop"))!!.time
        assertEquals(120 * 60_000L, autoStop - iso.parse(session.getString("time_start"))!!.time)
        val tenMinutes = alarm(44567)!!
        val expired = alarm(44569)!!
        assertTrue(tenMinutes.triggerAtTime < expired.triggerAtTime)

        // the user leaves the app; each alarm posts its notice
        mainController.pause().stop()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        tenMinutes.operation!!.send()
        expired.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val soon = shadowOf(notifications.getNotification(44567))
        assertEquals(context.getString(R.string.parking_stopt_in_10_min), soon.contentTitle)
        assertEquals(context.getString(R.string.parking_session_expiring_extended_notification,
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(java.util.Date(autoStop - 10 * 60_000L))), soon.contentText)
        assertEquals(context.getString(R.string.parking_session_expired), shadowOf(notifications.getNotification(44569)).contentText)
    }
}

/**
 * A session in a zone whose tariff allows eight days: the card above the map tells the automatic stop's date, not
 * "tomorrow" (eight days on is the same weekday as tomorrow).
 */
@RunWith(RobolectricTestRunner::class)
class ParkingAutoStopDateJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun anAutomaticStopInEightDaysShowsItsDate() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ParkingTestBackEnd.now = System.currentTimeMillis()
        val server = ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.zone.maxMinutes = 8 * 24 * 60
        server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3"), emptyMap())
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }).setup().get()
        val settle = { repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) } }
        settle()
        ComposeScreen.focusField(main)
        settle()
        ComposeScreen.type(main, null, ParkingTestBackEnd.MACHINE)
        ComposeScreen.pressImeAction(main)
        val pins = main.mapFragment.reportsController.value
        await { pins.selectedLocation != null }
        pins.onLocationClicked(pins.selectedLocation)
        await { context.getString(R.string.parking_start_session) in ComposeScreen.texts(main) }
        settle()
        ComposeScreen.click(main, context.getString(R.string.parking_start_session))
        settle()
        ComposeScreen.click(main, context.getString(R.string.confirm_session_start))

        val autoStop = java.util.Date(ParkingTestBackEnd.now + 8 * 24 * 60 * 60_000L)
        val told = context.getString(R.string.parking_session_max_time_alt_after_today,
            SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(autoStop))
        val warning = context.getString(R.string.parking_session_max_time_alt, "").trim()
        await { settle(); ComposeScreen.texts(main).any { it.startsWith(warning) } }
        assertTrue(ComposeScreen.texts(main).toString(), told in ComposeScreen.texts(main))
    }
}

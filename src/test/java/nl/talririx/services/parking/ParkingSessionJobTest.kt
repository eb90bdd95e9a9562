package nl.talririx.services.parking

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.location2.AppLocationService
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.parse.ParseServer
import testing.ComposeScreen
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/**
 * A parking session started from the parking sheet in the zone of the user's position and stopped from the
 * parking card above the map, through the app's parking service against the 4411 back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30) }

    private fun nodes(activity: android.app.Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun walkView(v: android.view.View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i))
        }
        walkView(activity.window.decorView)
        return out
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }

    private fun node(activity: android.app.Activity, text: String, action: SemanticsPropertyKey<*>): SemanticsNode =
        nodes(activity).firstOrNull { n -> n.texts().any { it == text } && n.config.getOrNull(action) != null }
            ?: error("no '$text' with $action in ${ComposeScreen.texts(activity)}")

    private fun clickContaining(activity: android.app.Activity, text: String, last: Boolean = false) {
        val found = nodes(activity).filter { n -> n.texts().any { text in it } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        val n = (if (last) found.lastOrNull() else found.firstOrNull()) ?: error("no clickable '$text' in ${ComposeScreen.texts(activity)}")
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun startAndStopSessionInCurrentZone() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PreferenceKeys.parkingEnabled.putBoolean(context, true)
        ParkingTestBackEnd.serve(context).handle("POST", "customer/customers/C100/license-plates", emptyMap(), mapOf("licenseplate" to "12ABC3", "country" to "NL"), emptyMap())
        // a user who activated parking earlier
        val token = ParseServer.get().signUp("parker@example.nl", "Secret-123")
        val me = org.json.JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(rge.tech.usuarios.R.string.open_app_link) + "/parking/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        println("started: $started")
        val mainIntent = started.first { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        // fixes in the zone, as the location provider gives them
        val parking = Parking4411Service.getInstance(context)
        var step = 0
        try {
            await {
                step++
                AppLocationService.holder.getInstance(context).processLocation(Location("gps").apply { latitude = 52.0925 + (step % 2) * 0.0004; longitude = 5.1215 })
                Thread.sleep(100)
                parking.isUserInParkingZone()
            }
        } catch (e: IllegalStateException) {
            println("zones: " + kotlinx.coroutines.runBlocking { nl.talririx.parking.domain.repository.ParkingLocationRepository.getInstance(context).getParkingZonesByGeoHashes(listOf(nl.talririx.fmcore.data.model.geohash.GeoHash.withCharacterPrecision(52.0925, 5.1215, 5))).size })
            println("started=" + parking.isStarted + " customer=" + nl.talririx.parking.domain.repository.ParkingRepository.getInstance(context).getCustomerNumber())
        }
        println("in zone: " + parking.getInParkingZone())
        settle()
        println("TEXTS1: " + ComposeScreen.texts(main))
        node(main, "Parking zone code text field placeholder", SemanticsActions.RequestFocus).let { it.config[SemanticsActions.RequestFocus].action!!.invoke() }
        settle()
        ComposeScreen.type(main, "Parking zone code text field placeholder", ParkingTestBackEnd.MACHINE)
        node(main, ParkingTestBackEnd.MACHINE, SemanticsActions.OnImeAction).let { it.config[SemanticsActions.OnImeAction].action!!.invoke() }
        settle()
        println("TEXTS2: " + ComposeScreen.texts(main))
        clickContaining(main, "Neude")
        settle()
        println("TEXTS3: " + ComposeScreen.texts(main))
        clickContaining(main, "Parking start session", last = true)
        settle()
        println("TEXTS4: " + ComposeScreen.texts(main))
        ComposeScreen.click(main, "Confirm session start")
        await { parking.getActiveParkingSession() != null }
        settle()
        println("TEXTS5: " + ComposeScreen.texts(main))
        ParkingTestBackEnd.now += 90 * 60_000L
        ComposeScreen.click(main, "Common stop session")
        await { parking.getStoppedSession() != null }
        settle()
        println("TEXTS6: " + ComposeScreen.texts(main))
        service.destroy()
    }
}

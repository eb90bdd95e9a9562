package app.cits2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import app.account2.AccountManager
import app.callbacks2.CitsServiceImpl
import app.config2.LocationCache
import nl.talririx.services.base.TalririxBaseService
import app.progress.PrefKeys
import app.progress.DistanceFormatter
import com.parse.ParseUser
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity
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
import standin.cits.CitsServer
import standin.parse.ParseServer
import testing.ComposeScreen
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * C-ITS through the settings: an employee (the extra functions are theirs) switches on smart traffic lights in the
 * extra functions; the app's C-ITS service registers with the back end at cits_url, an ambulance the back end sends
 * comes up as the full-screen early warning with its distance from the driver and sounds the safety notification,
 * and the back end's notice of a slow-moving vehicle ahead reaches the app's listener.
 */
@RunWith(RobolectricTestRunner::class)
class SmartTrafficLightsJobTest {

    private val context = RuntimeEnvironment.getApplication()

    private var service: org.robolectric.android.controller.ServiceController<TalririxBaseService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        CitsServiceImpl.FACTORY.getInstance(context).stop()
        CitsServer.get().reset()
        LocationCache.lastLocation = null
    }

    @Test
    fun smartTrafficLightsStartCitsAndAnAmbulanceIsAlertedFullScreen() {
        CitsServer.start(context.getString(R.string.cits_url))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("tester@company.example", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // the app config (the config stand-in's document) has emergency-vehicle messages on in the Netherlands, for
        // beta builds too (it names no live build, so this one counts as a beta)
        await { PrefKeys.betaEmergencies.getBoolean(context) }
        // the driver's fixes from the device's GPS, as the base service's location provider receives them
        Robolectric.buildService(TalririxBaseService::class.java).create().also { service = it }
        val gps = shadowOf(context.getSystemService(LocationManager::class.java))
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.09; longitude = 5.12; accuracy = 5f; speed = 20f; bearing = 0f; time = System.currentTimeMillis()
        }
        gps.simulateLocation(fix)
        await { LocationCache.lastLocation != null }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ComposeScreen.click(settings, context.getString(R.string.advanced))
        ComposeScreen.click(settings, context.getString(R.string.settings_advanced_extra_functions))
        ComposeScreen.click(settings, context.getString(R.string.settings_smart_traffic_lights))
        await { CitsServer.get().registrations().isNotEmpty() }

        // the host's media player learns each sound of the app's assets by its place in the app's package, as played
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val players = java.util.concurrent.CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // an ambulance 1.1 km ahead of the driver
        CitsServer.get().publish("""{"type": "IncomingEmergencyVehicle", "info": {"eventID": "ev-1", "version": 1, "countries": ["NL"]},
            "what": {"sourceVehicle": {"vehicleType": "EMERGENCY_VEHICLE", "vehicleSubType": "AMBULANCE"}},
            "where": {"geoJSON": {"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
                "geometry": {"type": "Point", "coordinates": [5.12, 52.1]}}]}, "heading": 180}}""")
        var alert: android.content.Intent? = null
        await { alert = alert ?: generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == TelvaVexAlertActivity::class.java.name }; alert != null }
        val screen = Robolectric.buildActivity(TelvaVexAlertActivity::class.java, alert).setup().get()
        // the alert sounds the safety notification of the app's sounds
        val safety = context.assets.openFd("audio/veiligheid_notificatie_1.m4a").use { DataSource.toDataSource("asset@${it.startOffset}") }
        await { players.any { it.dataSource == safety && it.isReallyPlaying } }
        gps.simulateLocation(Location(fix).apply { time = System.currentTimeMillis() })
        val distance = screen.findViewById<TextView>(R.id.earlyWarningDistance)
        val expected = DistanceFormatter.formatDistance(screen, 120, 1100f)
        await { distance.text.toString() == expected }

        CitsServer.get().notice("""{"type": "SlowMovingVehicleDetected"}""")
        await { SlowMovingVehicleListener.detected.value }
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

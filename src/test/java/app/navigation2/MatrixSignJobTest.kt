package app.navigation2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.account2.AccountManager
import app.callbacks2.CitsServiceImpl
import app.cits5.MatrixSignListener
import app.cits5.MatrixSignManager
import app.config2.LocationCache
import app.main.ui.activityEvents
import app.progress.PrefKeys
import com.parse.ParseUser
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmx.activities.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import standin.cits.CitsServer
import standin.config.ConfigServer
import standin.parse.ParseServer
import testing.ComposeScreen
import testing.KnownUser
import vms.VmsPortalModel
import vms.VmsSignState
import java.time.Duration

/**
 * The VMS portal above the main map: a matrix sign that the C-ITS back end sends (70 km/h over the only lane) is
 * the active portal once the driver's GPS fixes have passed under it (the sign in force, the nearest portal behind
 * the heading within 2.5 km), not while it is ahead; the app then confirms the sign to the back end. The C-ITS service
 * hands the SDK's matrix signs to the app only with parking guidance on (the app config's socrates.parking_guidance).
 * In a process of its own: the C-ITS service is a process singleton.
 */
@RunWith(RobolectricTestRunner::class)
class MatrixSignJobTest {

    companion object {
        /** The app config (before the app fetches it) has parking guidance on, the C-ITS service's condition for matrix signs. */
        @BeforeClass
        @JvmStatic
        fun parkingGuidanceOn() =
            ConfigServer.publish(String(ConfigServer.DOCUMENT.readBytes()).replaceFirst("{", "{\"socrates\": {\"parking_guidance\": true},"))
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aMatrixSignPassedOnTheRoadShowsAboveTheMap() {
        // an employee (the extra functions are theirs) has smart traffic lights on: the C-ITS service runs
        CitsServer.start(app.getString(R.string.cits_url))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("tester@company.example", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        assertTrue("no app config", waitFor { PrefKeys.betaEmergencies.getBoolean(app) })
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.simulateLocation(northbound(52.09))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ComposeScreen.click(settings, app.getString(R.string.advanced))
        ComposeScreen.click(settings, app.getString(R.string.settings_advanced_extra_functions))
        ComposeScreen.click(settings, app.getString(R.string.settings_smart_traffic_lights))
        assertTrue("not registered", waitFor { CitsServer.get().registrations().isNotEmpty() })
        val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()

        // the driver heads north; a portal 1.1 km north of the start: 70 km/h over its only lane
        for (latitude in listOf(52.095, 52.099)) gps.simulateLocation(northbound(latitude))
        var inArea = emptyList<String>()
        MatrixSignManager.getInstance(app).laneListeners += MatrixSignListener { portals -> inArea = portals.map { it.commonId } }
        CitsServer.get().publish("""{"type": "VMSSpeedLimit", "info": {"eventID": "vms-1", "version": 1, "countries": ["NL"]},
            "where": {"geoJSON": {"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
                "geometry": {"type": "Point", "coordinates": [5.12, 52.1]}}]}},
            "laneInfo": {"uniformIndex": 1, "maxUniformIndex": 1}, "what": {"speedInfo": {"limitKph": 70}},
            "metadata": {"VMS": {"commonID": "portal-1"}}}""")
        // the portal is in the area but still ahead: none shows
        assertTrue("portal not in the area", waitFor { inArea == listOf("portal-1") })
        assertEquals(VmsPortalModel.EMPTY, activity.activityEvents.activityEvent.value.portal)

        // past it: its sign shows above the map, and the app confirms it to the back end
        assertTrue("no portal: " + ComposeScreen.texts(activity), waitFor {
            gps.simulateLocation(northbound(52.1005))
            (activity.activityEvents.activityEvent.value.portal.portal.singleOrNull() as? VmsSignState.SpeedLimit)?.speed == 70 &&
                ComposeScreen.texts(activity).contains("70")
        })
        assertTrue("not confirmed", waitFor { CitsServer.get().confirmations().any { it.toString().contains("vms-1") } })
        CitsServiceImpl.FACTORY.getInstance(app).stop()
        CitsServer.get().reset()
        LocationCache.lastLocation = null
        ShadowChoreographer.setPaused(false)
    }

    /** A fix of the device's GPS on the road north, at [latitude]. */
    private fun northbound(latitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; longitude = 5.12; accuracy = 5f; speed = 20f; bearing = 0f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}

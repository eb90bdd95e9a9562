/*
 * Sets up a Parse user who is marked validated on the server, grants location, waits for the app
 * config, and caches a position. Smart traffic lights are then switched on through the settings
 * screen until CitsServer sees a registration. MainActivity is started the way a known user's
 * launch does, one green straight-on light is published, and the main activity's laneState is
 * polled for exactly that lane. The C-ITS service, CitsServer and LocationCache are process-wide,
 * so they are stopped, reset and cleared once the lane is seen.
 */
package app.navigation2

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.account2.AccountManager
import app.callbacks2.CitsServiceImpl
import app.config2.LocationCache
import app.main.ui.activityEvents
import app.progress.PrefKeys
import com.parse.ParseUser
import navigation.guidance.LaneItem
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.json.JSONObject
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
import java.time.Duration

/**
 * The traffic lights in the main map's top content (ActivityEvents, CombinedTopContent): a traffic light ahead that
 * the C-ITS back end sends is the top content's lane (VriView draws it, with no text). In a process of its own: the
 * C-ITS service is a process singleton.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficLightsJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTrafficLightAheadThatTheCitsBackEndSendsIsTheTopContentsLane() {
        // an employee (the extra functions are theirs) has smart traffic lights on: the C-ITS service runs
        CitsServer.start(app.getString(R.string.cits_url))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("tester@company.example", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        // The validated flag is set on the server before the client takes the session, so the user
        // the client loads already carries it.
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        // waitForCompletion blocks until the session is current, so getCurrentUser on the next
        // line returns this user.
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        // The beta-emergencies flag is polled as the sign that the app config has arrived; the
        // settings clicks come after it.
        assertTrue("no app config", waitFor { PrefKeys.betaEmergencies.getBoolean(app) })
        // The cached position lies 0.001° of latitude south of the light published below (52.09
        // against 52.091), about 111 m, which is the test's 100 m ahead.
        LocationCache.lastLocation = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12 }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Each click opens the next level: advanced, then extra functions, then the
        // smart-traffic-lights toggle.
        ComposeScreen.click(settings, app.getString(R.string.advanced))
        ComposeScreen.click(settings, app.getString(R.string.settings_advanced_extra_functions))
        ComposeScreen.click(settings, app.getString(R.string.settings_smart_traffic_lights))
        // The light is published only after CitsServer holds a registration, that is once the
        // service has signed up with it.
        assertTrue("not registered", waitFor { CitsServer.get().registrations().isNotEmpty() })
        val activity = knownUsersMainActivity()

        // a green light for going straight on, 100 m ahead
        CitsServer.get().publish("""{"type": "TrafficLight", "info": {"eventID": "tl-1", "version": 1, "countries": ["NL"]},
            "where": {"geoJSON": {"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
                "geometry": {"type": "Point", "coordinates": [5.12, 52.091]}}]}},
            "laneInfo": {"uniformIndex": 0, "maxUniformIndex": 0}, "trafficLightInfo": {"commonID": "portal-1"},
            "signaledLane": {"status": "GREEN", "maneuvers": [{"direction": 0}]},
            "metadata": {"timeToPhaseMs": 4000}}""")
        // singleOrNull is null for zero lanes or several, so the poll passes only on exactly one
        // lane that is green and straight, the published direction 0. The failure message shows
        // the last laneState.
        assertTrue("no lane: " + activity.activityEvents.activityEvent.value.laneState, waitFor {
            activity.activityEvents.activityEvent.value.laneState.lanes.singleOrNull()?.let { it.color == LaneItem.LightColor.GREEN && it.orientation == LaneItem.LaneDirection2.STRAIGHT } == true
        })
        // Process-wide state is undone here: the service singleton stopped, CitsServer reset, and
        // the cached position cleared.
        CitsServiceImpl.FACTORY.getInstance(app).stop()
        CitsServer.get().reset()
        LocationCache.lastLocation = null
    }

    /** The known user's start: the launcher's intent to the main screen. */
    private fun knownUsersMainActivity(): MainActivity {
        // The onboarding is saved as finished before the launcher is built, so the launcher's
        // setup treats the user as known.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The launcher's recorded started intent becomes MainActivity's intent, as on a real start
        // from the launcher.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    /**
     * Same polling as above: up to 10 s of wall time, 20 ms sleeps, 100 ms of main-looper time per
     * round.
     */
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

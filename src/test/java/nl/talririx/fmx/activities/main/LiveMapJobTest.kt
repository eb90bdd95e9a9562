/*
 * Drives the app as a returning user: onboarding is saved as finished, the launcher's started
 * intent opens the main screen, and the base service is created next to it. The road-info
 * responses are registered before any activity starts, and simulated GPS fixes along that road are
 * fed until the screen shows the speed and the limit. The waitFor helper both polls and advances
 * the main looper, so map and Compose updates happen only while it runs. tearDown resets the road
 * server and local HTTP after each test.
 */
package nl.talririx.fmx.activities.main

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.services.base.TalririxBaseService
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
import standin.LocalHttp
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen
import testing.PaidPro
import java.time.Duration

/**
 * The live map from the known user's start with the base service the launcher starts: the map's position, the speed
 * and the road-info back end's limit from the device's fixes. (Moved from MainMapJobsTest, whose tests run without the
 * base service.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveMapJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        RoadInfoServer.reset()
        LocalHttp.stop()
    }

    @Test
    fun drivingOnARoadMovesTheMapAndShowsTheSpeedAndTheRoadInfoBackEndsLimit() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PaidPro.restore(app)
        // Registered at both configured URLs, so the road is answered whichever one the app uses.
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The main screen is built from the intent the launcher started, after onboarding was
        // saved as finished.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // fixes from the device's GPS, as the base service's location provider receives them
            val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
            // Starts midway along the road, which spans longitude 5.1 to 5.2 at latitude 52.2.
            var longitude = 5.15
            assertTrue("no speed and limit shown", waitFor {
                // Each poll moves the fix 0.0002° east, matching bearing 90, so it stays on the
                // road for up to 250 polls.
                longitude += 0.0002
                locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.2; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis(); bearing = 90f; speed = 10f
                })
                // "36" is the speed of 10 m/s times 3.6 in km/h; "80" is the road's limit.
                ComposeScreen.texts(activity).containsAll(listOf("36", "80"))
            })
            // the map's camera is at the fix; the dashboard tab shows the road the road-info back end has there
            assertEquals(52.2, activity.mapFragment.mapController.mapLibreMap.cameraPosition.target!!.latitude, 1e-6)
            activity.binding.footerInclude.dashboardTabButton.performClick()
            assertTrue("no road name: " + ComposeScreen.texts(activity), waitFor { ComposeScreen.texts(activity).any { it.startsWith("N201") } })
        } finally {
            // Destroyed in finally, so a failed assertion still ends the service.
            service.destroy()
        }
    }

    /**
     * Checks the condition first, then for each miss sleeps 20 ms of real time and advances the
     * main looper's clock by 100 ms; it returns false once 60 s of wall time have passed.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}

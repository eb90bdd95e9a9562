package nl.talririx.features.hud

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import com.google.android.gms.maps.model.LatLng
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.services.base.TalririxBaseService
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import android.util.Base64
import app.ui.clicklisteners.WrongWayDriverAlert
import org.robolectric.shadows.ShadowDialog
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import testing.KnownUser
import org.junit.After
import org.junit.BeforeClass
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
import standin.speedcam.SpeedCamUpdateServer
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen
import java.time.Duration

/**
 * The HUD (focus mode): a tap on the main screen's live speed and limit opens it; it shows the speed of the
 * device's fixes and the alert of the speed camera ahead.
 */
@RunWith(RobolectricTestRunner::class)
class HudJobTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        /** A speed camera on the road, published on the speed-camera update back end before the app starts. */
        @BeforeClass
        @JvmStatic
        fun publish() = SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(7, 52.2, 5.17, 40, "N201", "Hilversum", 90, "nl"))
    }

    /**
     * Runs after every test, also a failed one, so the next test in the process starts without
     * this test's road, camera, listener or cached fix.
     */
    @After
    fun tearDown() {
        RoadInfoServer.reset()
        SpeedCamUpdateServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun theLiveSpeedsTapOpensTheHudWithTheSpeedAndTheAlert() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
        // the speed camera ahead on the road, fetched by the app's start-up update
        assertTrue("camera not taken in", waitFor { runBlocking { SpeedCamRepository.getLatestDatabaseRevision(app) } == 1 })

        val main = knownUsersMainActivity()
        // Destroyed in finally, so the service stops even when an assertion fails.
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var longitude = 5.15
            // Each call moves the car 0.0003 degrees east, about 20 m here, but never past upTo.
            // From 5.15 it reaches the 5.155 cap after 17 calls, then repeats that spot, so the
            // car waits short of the camera at 5.17.
            fun drive(upTo: Double = 5.2) {
                longitude = minOf(longitude + 0.0003, upTo)
                gps.simulateLocation(fix(52.2, longitude))
            }
            // short of the camera until the HUD is open
            assertTrue("no limit on the main screen", waitFor { drive(5.155); "80" in ComposeScreen.texts(main) })

            ComposeScreen.click(main, "80")
            // The tap starts the HUD directly, so the next started activity is the HUD's intent,
            // carrying the manual open reason.
            val open = shadowOf(main).nextStartedActivity
            assertEquals(HUDActivity::class.java.name, open.component!!.className)
            assertEquals(HUDActivity.OpenReason.MANUAL.description, open.getStringExtra("extra_open_reason"))

            val hud = Robolectric.buildActivity(HUDActivity::class.java, open).setup().get()
            // drive(5.155) keeps sending fresh fixes in place, and fix()'s 10 m/s shows as 36 km/h
            // on the sign.
            assertTrue("no speed on the HUD", waitFor { drive(5.155); hud.binding.speedSign.primarySpeedText.text.toString() == "36" })
            // the driver approaches the camera until the HUD's report panel shows its alert (its headline is set as the panel
            // comes in; it goes again once the camera is passed)
            val panel = hud.binding.detailPanel
            // Without a cap the car goes on toward 5.2. From 5.155 it takes 50 steps, about 1 km,
            // to reach the camera at 5.17.
            assertTrue("no alert on the HUD: " + panel.labelText.text, waitFor { drive(); panel.labelText.text.toString() == app.getString(R.string.common_speed_cam) })
        } finally {
            service.destroy()
        }
    }

    /**
     * Marks onboarding finished, then opens the launcher with a hand-built launcher intent. The
     * activity the launcher starts during setup is taken as the main screen without checking its
     * class.
     */
    private fun knownUsersMainActivity(): MainActivity {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }
}

/**
 * A GPS fix with bearing 90 (east) at 10 m/s, that is 36 km/h, and 5 m accuracy, stamped with the
 * current wall-clock and elapsed-realtime times.
 */
private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
    it.latitude = latitude
    it.longitude = longitude
    it.accuracy = 5f
    it.speed = 10f
    it.bearing = 90f
    it.time = System.currentTimeMillis()
    it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
}

/**
 * Returns true as soon as condition holds, or false once 15 s of wall time have passed, so the
 * caller's assertTrue reports its message. The condition runs at least once. Between checks, 20 ms
 * of real sleep lets background threads work.
 */
private fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) return false
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return true
}

/** A wrong-way driver another user reported, ahead on the road: driving with the HUD open, the HUD shows its alert. */
@RunWith(RobolectricTestRunner::class)
class HudWrongWayDriverJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aWrongWayDriverAheadShowsItsAlertOnTheHud() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
        for (url in listOf(R.string.url_report_data_base, R.string.url_report_data_base_test)) ReportsServerListener.startData(app.getString(url))
        val payload = """{"report":{"country_code":"NL","type_id":9,"latitude":52.2,"longitude":5.17,"heading":90}}"""
        ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))

        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            assertTrue("no limit on the main screen", waitFor { gps.simulateLocation(fix(52.2, 5.155)); "80" in ComposeScreen.texts(main) })
            ComposeScreen.click(main, "80")
            // The HUD is built only so that it is open. Its alert is found afterwards as the
            // latest dialog shown, not through the activity.
            Robolectric.buildActivity(HUDActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            var longitude = 5.155
            assertTrue("no wrong-way driver alert on the HUD", waitFor {
                longitude = minOf(longitude + 0.0003, 5.2)
                gps.simulateLocation(fix(52.2, longitude))
                (ShadowDialog.getLatestDialog() as? WrongWayDriverAlert)?.isShowing == true
            })
        } finally {
            service.destroy()
        }
    }
}

/*
 * Before the class runs, five traffic cameras are added to SpeedCamUpdateServer, and the test
 * waits for the camera database revision to read 5. A base-service instance then receives a
 * simulated GPS track heading east past all five, and the test waits until the app's data store
 * counts five passed cameras. A second service instance stands for the next start and must post a
 * notification with the traffic-cameras title. That notification's content intent leads through
 * LauncherActivity to MainActivity, whose dialog's turn-off button clears enableTrafficCams. The
 * teardown stops LocalHttp and clears LocationCache.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import app.progress.PrefKeys
import nl.talririx.features.onboarding.composables.OnboardingActivity
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.ComposeScreen
import java.time.Duration

/**
 * Traffic cameras: after the driver has passed five of them, the next start of the app tells about them in a
 * notification, whose tap opens the traffic-cameras dialog on the map; its "turn it off" turns their alerts off.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficCamsJobTest {
    /**
     * Camera ids 20 to 24 lie at longitudes 5.100, 5.106 and so on up to 5.124. At latitude 52.1,
     * 0.006° of longitude is about 410 m, which gives the 400 m spacing.
     */
    companion object {
        /** Five traffic cameras (type 116) along a road, 400 m apart, published before the app starts: its start-up update takes them in. */
        @BeforeClass
        @JvmStatic
        fun publish() = (0 until 5).forEach { i -> SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(20 + i, 52.1, 5.1 + 0.006 * i, 116, "N225", "Doorn", 90, "nl")) }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Runs after each test so the HTTP listener and the cached position do not carry over into
        // another test.
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun fivePassedTrafficCamerasGiveTheNotificationWhoseDialogTurnsThemOff() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // runBlocking lets the suspending revision query run inside the polling lambda; revision 5
        // is the count of cameras published.
        assertTrue("cameras not taken in", waitFor { runBlocking { SpeedCamRepository.getLatestDatabaseRevision(app) } == 5 })

        // Created before the first fix so the service is running when the fixes arrive.
        val trip = Robolectric.buildService(TalririxBaseService::class.java).create()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        var longitude = 5.097
        // Steps 0.0003° east, about 20 m at this latitude, from 5.097 to 5.13, roughly 110 fixes.
        // The track starts before the first camera at 5.100 and ends past the last at 5.124.
        while (longitude < 5.13) {
            gps.simulateLocation(fix(52.1, longitude))
            longitude += 0.0003
            // Each fix gets 100 ms of looper time and 150 ms of real time, so main-thread and
            // background work can handle it before the next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(150)
        }
        // each alerted traffic camera is counted in the app's store
        assertTrue("five cameras not counted", waitFor { runBlocking { AppPreferences(app.dataStore).trafficCamsPassed.get() } == 5 })
        // The trip's service is destroyed before the next is created, as one run of the app ends
        // before the next begins.
        trip.destroy()

        // The next start of the app.
        val next = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            val title = app.getString(R.string.speed_cam_type_traffic_cameras)
            assertTrue("no traffic-cams notification", waitFor { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == title } })
            // Found by its title extra; single also fails if more than one notification carries
            // that title.
            val notification = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == title }

            // Its tap opens the launcher, which opens the map with the dialog.
            finishOnboarding()
            // Sending the content intent records the started activity on the application's shadow,
            // and it must name the launcher.
            notification.contentIntent.send()
            val launch = shadowOf(app).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, launch.component!!.className)
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
            // generateSequence reads the launcher's started activities in order, stopping at null;
            // first takes MainActivity's and throws if none of them is.
            val opened = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
            val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            assertTrue(waitFor { app.getString(R.string.traffic_cam_dialog_content) in ComposeScreen.texts(main) })

            // The click writes the preference at once, and the dialog's text must be gone from the
            // same screen.
            ComposeScreen.click(main, app.getString(R.string.action_turn_it_off))
            assertFalse(PrefKeys.enableTrafficCams.getBoolean(app))
            assertFalse(app.getString(R.string.traffic_cam_dialog_content) in ComposeScreen.texts(main))
        } finally {
            // In finally, so the second service is destroyed even when an assertion fails.
            next.destroy()
        }
    }

    /** The user has finished the onboarding, so the launcher opens the map. */
    private fun finishOnboarding() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
    }

    /**
     * A fix 5 m accurate, heading east (bearing 90) at 14 m/s, matching the track's rising
     * longitude; both time stamps are taken now, so each fix carries the current wall and
     * elapsed-realtime time.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = 14f
        it.bearing = 90f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        // Allows 15 s, longer than the other tests' 10 s, for the start-up update and the trip's
        // counting.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}

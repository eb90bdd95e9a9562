package nl.talririx.features.overlay

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import app.preference.PreferenceRepositoryService
import com.google.android.gms.maps.model.LatLng
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import testing.KnownUser
import testing.PaidPro
import java.time.Duration

/**
 * The floating overlay (Pro): when the main screen goes to the background while the base service runs, the
 * overlay shows over other apps for a paid user who switched it on in Settings -> Overlay, in the foreground with its
 * notification, with the speed and the road's limit, and closes when the app comes back; an unpaid user, or a paid
 * user with the switch off, gets no overlay.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        RoadInfoServer.reset()
        LocalHttp.stop()
    }

    @Test
    fun theOverlayShowsInTheBackgroundForAPaidUserOnly() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val launch = KnownUser.launch(app)
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        try {
            // Unpaid: the app in the background starts no overlay.
            main.pause()
            assertNull("an overlay for an unpaid user", overlayShown())
            main.resume()

            PaidPro.restore(app)
            PaidPro.waitFor { PreferenceRepositoryService.enabledState.value }
            main.pause()
            assertNull("an overlay with the switch off", overlayShown())
            main.resume()

            // Settings -> Overlay: its switch on
            switchOverlay(main.get())
            main.pause()
            val show = overlayShown()
            assertNotNull("no overlay for a paid user", show)
            val overlay = Robolectric.buildService(FMOverlayService::class.java, show).create().startCommand(0, 1)
            val shadow = shadowOf(overlay.get())
            assertNotNull(overlay.get().getWindow(0))
            assertFalse(shadow.isForegroundStopped)
            assertEquals(app.getString(R.string.overlay_active), shadow.lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE))
            // driving at 90 km/h on a road limited to 80: the window's speed turns red
            RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
            RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
            RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var longitude = 5.15
            assertTrue("no speed and limit in the overlay", waitFor { gps.simulateLocation(fix(52.2, longitude.also { longitude += 0.0003 })); overlay.get().speedLimit == 80 && overlay.get().currentSpeed == 90 })
            val speed = overlay.get().binding!!.currentSpeed
            speed.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)))
            assertEquals(ContextCompat.getColor(app, R.color.fm_red), speed.currentTextColor)

            // Back in the foreground, the app closes the overlay and its service leaves the foreground.
            main.resume()
            val close = started { it.component?.className == FMOverlayService::class.java.name && it.action == "CLOSE_ALL" }
            assertNotNull(close)
            overlay.withIntent(close).startCommand(0, 2)
            assertNull(overlay.get().getWindow(0))
            assertTrue(shadow.isForegroundStopped)

            // switched off again: no overlay
            switchOverlay(main.get())
            main.pause()
            assertNull("an overlay switched off", overlayShown())
        } finally {
            base.destroy()
        }
    }

    private fun switchOverlay(main: MainActivity) {
        main.findViewById<View>(R.id.settings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        ComposeScreen.click(settings.get(), app.getString(R.string.common_overlay_settings_new))
        ComposeScreen.click(settings.get(), app.getString(R.string.common_overlay_settings))
        settings.pause().stop()
    }

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = 25f
        it.bearing = 90f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }

    /** The overlay's start (its SHOW request), looked for while the app's checks run in the background. */
    private fun overlayShown(): Intent? =
        started { it.component?.className == FMOverlayService::class.java.name && it.action == "SHOW" }

    private fun started(match: (Intent) -> Boolean): Intent? {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (match(intent)) return intent
            }
        }
        return null
    }
}

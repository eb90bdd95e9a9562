package nl.talririx.features.overlay

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.os.Looper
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
import testing.KnownUser
import testing.PaidPro
import java.time.Duration

/**
 * The floating overlay (Pro): when the main screen goes to the background while the base service runs, the
 * overlay shows over other apps for a paid user, in the foreground with its notification, and closes when the
 * app comes back; an unpaid user gets no overlay.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = LocalHttp.stop()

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
            main.pause()
            val show = overlayShown()
            assertNotNull("no overlay for a paid user", show)
            val overlay = Robolectric.buildService(FMOverlayService::class.java, show).create().startCommand(0, 1)
            val shadow = shadowOf(overlay.get())
            assertNotNull(overlay.get().getWindow(0))
            assertFalse(shadow.isForegroundStopped)
            assertEquals(app.getString(R.string.overlay_active), shadow.lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE))

            // Back in the foreground, the app closes the overlay and its service leaves the foreground.
            main.resume()
            val close = started { it.component?.className == FMOverlayService::class.java.name && it.action == "CLOSE_ALL" }
            assertNotNull(close)
            overlay.withIntent(close).startCommand(0, 2)
            assertNull(overlay.get().getWindow(0))
            assertTrue(shadow.isForegroundStopped)
        } finally {
            base.destroy()
        }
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

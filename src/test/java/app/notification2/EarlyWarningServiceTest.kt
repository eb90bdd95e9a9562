/*
 * Starts EarlyWarningServer at the app's early-warning URL with a key function built from
 * EncryptUtil.deriveKey for each user agent. One road-worker warning with code ew-1 is published.
 * A base service is started, one GPS fix is simulated near the warning, and
 * AppNotificationService's earlyWarningReport is polled for up to 15 s and must be ew-1. idle runs
 * queued main-looper work, sleeps, then advances the looper clock by the same span.
 */
package app.notification2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.config2.LocationCache
import app.crypto.EncryptUtil
import app.notification4.AppNotificationService
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.earlywarning.EarlyWarningServer
import java.time.Duration

/**
 * Early warning: while the app runs, the early-warning SDK sends the driver's position to its server;
 * a road worker published near it comes back and becomes the alerted early-warning report.
 */
@RunWith(RobolectricTestRunner::class)
class EarlyWarningServiceTest {

    @After
    fun tearDown() {
        EarlyWarningServer.clear()
        LocationCache.lastLocation = null
    }

    @Test
    fun aWarningNearTheDriverIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        EarlyWarningServer.start(context.getString(R.string.url_early_warning)) { userAgent -> EncryptUtil.deriveKey(context, userAgent).encoded }
        // The warning lies 0.01° of latitude north of the fix below, about 1.1 km, inside its
        // max_distance of 2000.
        EarlyWarningServer.publish(JSONObject().put("type", "road_worker").put("code", "ew-1").put("latitude", 52.1).put("longitude", 5.12).put("max_distance", 2000))

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // 300 ms of looper time passes before the fix, beyond the 200 ms after which the early
            // warnings subscribe.
            idle(300)
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.09; longitude = 5.12; accuracy = 5f; speed = 20f; bearing = 0f; time = System.currentTimeMillis()
            }
            shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)

            val alerts = AppNotificationService.getInstance(context)
            val deadline = System.currentTimeMillis() + 15_000
            // Polls in 50 ms steps; if the deadline passes with no report, the !! below fails the
            // test with a NullPointerException.
            while (alerts.earlyWarningReport == null && System.currentTimeMillis() < deadline) idle(50)
            assertEquals("ew-1", alerts.earlyWarningReport!!.code)
        } finally {
            // In finally, so the service is destroyed even when the wait or the assertion fails.
            service.destroy()
        }
    }

    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        // the time waited passes on the main looper's clock too (the early warnings subscribe 200 ms after their start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}

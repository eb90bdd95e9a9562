package nl.talririx.services.autostart

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.ReportCache
import app.settings5.PreferenceKeys
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.PaidPro

/**
 * Job 48: with motion auto-start on (a Pro feature), the phone's boot starts the detection service
 * through the manifest's receiver, and a drive it detects starts the app's base service.
 */
@RunWith(RobolectricTestRunner::class)
class AutoStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun driveDetectedAfterBootStartsTheApp() {
        // a fresh boot: neither the app nor the detection service runs (earlier tests in this JVM may have left them so)
        ReportCache.isRunning = false
        AutoStartDetectionService::class.java.getDeclaredField("isAutoStartDetectionServiceRunning").run { isAccessible = true; setBoolean(null, false) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // the Pro subscription, paid by the test's own call
        PaidPro.restore(app)
        PreferenceKeys.motionAutoStart.putBoolean(app, true)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val detection = shadowOf(app).nextStartedService
        assertEquals(AutoStartDetectionService::class.java.name, detection.component?.className)

        Robolectric.buildService(AutoStartDetectionService::class.java, detection).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(1))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.0907
            longitude = 5.1214
            speed = 12f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TalririxBaseService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}

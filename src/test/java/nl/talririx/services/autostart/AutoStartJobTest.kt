package nl.talririx.services.autostart

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import app.config2.ReportCache
import app.settings5.PreferenceKeys
import host.ShadowTriggerSensors
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.models.data.purchase.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import rge.tech.usuarios.R
import standin.billing.PlayStoreStandIn
import testing.ComposeScreen
import java.time.Duration
import testing.PaidPro

/**
 * Job 48: motion auto-start (a Pro feature, refused unpaid) switched on in its settings while the app runs takes effect when the
 * app closes, with no reboot: the detection service starts, and a drive it detects starts the app's base service; once the
 * subscription has ended, a drive starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AutoStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun driveDetectedAfterTheAppClosesStartsTheApp() {
        ReportCache.isRunning = false
        AutoStartDetectionService::class.java.getDeclaredField("isAutoStartDetectionServiceRunning").run { isAccessible = true; setBoolean(null, false) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // a phone with a significant-motion sensor
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_SIGNIFICANT_MOTION))
        // the auto-start settings, as the launcher opens them while the app runs: auto-start on movement turned on
        val running = Robolectric.buildService(TalririxBaseService::class.java).create()
        fun turnOn() = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("auto_start_key", true)).setup().get().also {
            // the auto-start settings the extra opens slide in on the frames the clock runs, once the screen holds them: in some
            // runs later than a second of clock (at the tap, the window showed only its sheets)
            PaidPro.waitFor { app.getString(R.string.motion_autostart_header) in ComposeScreen.texts(it) }
            ComposeScreen.click(it, app.getString(R.string.motion_autostart_header))
            ComposeScreen.click(it, app.getString(R.string.turn_on_auto_start))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // unpaid, it is refused: it stays off
        turnOn()
        assertEquals(false, PreferenceKeys.motionAutoStart.getBoolean(app))
        // the Pro subscription, paid by the test's own call
        PaidPro.restore(app)
        turnOn()
        PaidPro.waitFor { PreferenceKeys.motionAutoStart.getBoolean(app) }
        // the app closed: detection starts
        while (shadowOf(app).nextStartedService != null) Unit
        running.destroy()
        ReportCache.isRunning = false
        val detection = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AutoStartDetectionService::class.java.name }

        Robolectric.buildService(AutoStartDetectionService::class.java, detection).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(1))
        // the phone moves, and the next check listens to the GPS, which finds it driving
        fun drive() {
            ShadowTriggerSensors.trigger()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.0907
                longitude = 5.1214
                speed = 12f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idle()
        }
        drive()

        assertEquals(TalririxBaseService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // the store does not renew the subscription; later the user opens the menu, which asks the back end again
        PlayStoreStandIn.end(Product.TALRIRIX_PRO_SUBSCRIPTION.productId)
        host.AndroidKeyStoreProvider.install()
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        PaidPro.waitFor { !PreferenceKeys.proSubscriptionActive.getBoolean(app) }
        // with detection still running, the next drive (once the motion sensor listens again) starts nothing
        while (shadowOf(app).nextStartedService != null) Unit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        drive()
        assertEquals(null, generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == TalririxBaseService::class.java.name })
    }
}

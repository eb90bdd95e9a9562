package autostart

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro
import java.time.Duration

/**
 * Job 7 of the shell, the battery prompt: a Pro user with background location who turns on Bluetooth auto-start is
 * asked to exempt the app from battery optimisation; Request opens Android's exemption dialog for this app.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryExemptionJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bluetoothAutoStartAsksForTheBatteryExemption() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // the Pro subscription, paid by the test's own call
        PaidPro.restore(app)
        // the auto-start settings, opened while the app runs (its base service runs the Pro status the screens read)
        Robolectric.buildService(TalririxBaseService::class.java).create()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("auto_start_key", true)).setup().get()
        // the auto-start settings the extra opens slide in on the frames of this second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ComposeScreen.click(settings, app.getString(R.string.bluetooth_connection_start))
        ComposeScreen.click(settings, app.getString(R.string.setting_autostart_toggle))
        val texts = ComposeScreen.texts(settings)
        assertTrue(texts.toString(), app.getString(R.string.disable_battery_optimization_dialog_description) in texts)

        ComposeScreen.click(settings, app.getString(R.string.common_request))
        val request = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:" + app.packageName, request.dataString)
    }
}

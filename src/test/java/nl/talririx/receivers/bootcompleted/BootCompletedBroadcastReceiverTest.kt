package nl.talririx.receivers.bootcompleted

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.settings5.PreferenceKeys
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.services.autostart.AutoStartDetectionService
import app.config2.ReportCache
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The boot broadcast reaches the receiver the manifest registers, which starts the auto-start
 * detection for a user whose paired FM device starts the app.
 */
@RunWith(RobolectricTestRunner::class)
class BootCompletedBroadcastReceiverTest {

    @Test
    fun bootStartsAutoStartDetection() {
        val app = RuntimeEnvironment.getApplication()
        // No driving session runs (the flags are static; another test's base service may have left them set).
        TalririxBaseService.isRunning = false
        ReportCache.isRunning = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("AA:BB:CC:DD:EE:FF"))
        PreferenceKeys.fmOneAutoStart.set(app, true)
        shadowOf(app).clearStartedServices()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AutoStartDetectionService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}

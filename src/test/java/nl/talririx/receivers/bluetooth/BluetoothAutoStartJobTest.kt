package nl.talririx.receivers.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import app.config2.ReportCache
import app.preferences.ext.dataStore
import app.settings2.PreferencesStore
import app.settings5.PreferenceKeys
import kotlinx.coroutines.runBlocking
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.PaidPro

/** Job 48: with Bluetooth auto-start on for the car (a Pro feature), the car's Bluetooth connecting starts the app. */
@RunWith(RobolectricTestRunner::class)
class BluetoothAutoStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun carBluetoothConnectingStartsTheApp() {
        ReportCache.isRunning = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // the Pro subscription, paid by the test's own call
        PaidPro.restore(app)
        // the auto-start settings: on, for the car's Bluetooth
        val car = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.save(true) }
        PreferenceKeys.bluetoothPairs.putString(app, JSONObject(mapOf(car.address to "Car")).toString())

        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TalririxBaseService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}

package nl.talririx.features.bledevices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import rge.tech.usuarios.R
import java.time.Duration
import java.util.UUID

/** Job 43: pairing a Bluetooth device, played by Robolectric's Bluetooth shadows (its own class: a fresh process, as
 * the app's device managers are kept for the process). */
@RunWith(RobolectricTestRunner::class)
class DevicePairingJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * The pairing screen's pair button leads to the activate step, which scans for a new device; an FM ONE
     * found in the scan is connected, stored as paired and shown as connected.
     */
    @Test
    fun pairingConnectsTheDeviceFoundInTheScan() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // the app's Bluetooth manager is kept for the process and may hold the adapter of an earlier test's application
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val activity = Robolectric.buildActivity(TalririxDevicePairingActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.pairButton).performClick()
        // the activate step, which scans as it resumes, comes on a frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.talririxDevicePairingActivateFragment, activity.navController.currentDestination?.id)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor { scanner.scanCallbacks.isNotEmpty() }

        // an FM ONE advertises close by: the maker's manufacturer data (0x0367) with the ONE's bytes 04 04
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 4, 4, 0)))
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
        // the device accepts the connection the app opens; it offers its alarm service with the config characteristic
        waitFor { shadowOf(device).bluetoothGatts.isNotEmpty() }
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        gatt.addDiscoverableService(BluetoothGattService(UUID.fromString("27831540-33EE-9B9C-124D-109D6B0C0A91"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("27831541-33EE-9B9C-124D-109D6B0C0A91"), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        })
        gatt.notifyConnection("C0:FF:EE:00:00:01")

        waitFor { activity.navController.currentDestination?.id == R.id.talririxDevicePairingConnectedFragment }
        assertTrue(BleDeviceManager.getInstance(app).isFmOneConnected())
        waitFor { BleDeviceInformation.getDeviceInfosAsList(app).map { it.macAddress } == listOf("C0:FF:EE:00:00:01") }
        // its services discovered, the app sets the device's volume (normal, 10) in its config
        waitFor { gatt.latestWrittenBytes?.get(10) == (10 or 0x80).toByte() }
    }
}

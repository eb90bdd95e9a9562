/*
 * Runs the path from boot to app start under Robolectric. The test grants permissions, turns
 * Bluetooth and location on, stores a paired FM TWO with the auto-start flag, then sends the boot
 * broadcast and checks that the detection service was started. It runs that service by hand and
 * lets the clock pass its cooldown. It then feeds scan results to the registered scan callbacks
 * until the app opens a GATT connection, gives that connection services with fixed values, and
 * reports it connected. Finally it collects started services until the base service appears and
 * checks the device type that service carries.
 */
package nl.talririx.receivers.bootcompleted

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.settings5.PreferenceKeys
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.services.autostart.AutoStartDetectionService
import app.config2.ReportCache
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.UUID

/**
 * Auto-start with an FM device (job 48): the boot broadcast reaches the receiver the manifest registers, which starts
 * the auto-start detection for a user whose paired FM device starts the app; once its cooldown has passed, the paired
 * FM TWO is connected and, driving while it charges (auto-start while charging is on by default), starts the app.
 */
@RunWith(RobolectricTestRunner::class)
class BootCompletedBroadcastReceiverTest {

    @Test
    fun pairedFmTwoDrivingAfterBootStartsTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // No driving session runs (the flags are static; another test's base service may have left them set).
        TalririxBaseService.isRunning = false
        // ReportCache.isRunning is a second static flag, cleared for the same reason as the one
        // above.
        ReportCache.isRunning = false
        // Background location, scan and connect are all granted before the boot broadcast.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // The manager's adapter is set up the same way, in case it holds a different adapter
        // object from the one above; the ?.let does nothing when the manager has none.
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // The address stored here matches the remote device created below, so the app connects to
        // this stored device.
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:22", version = FMDeviceVersion.TWO))
        PreferenceKeys.fmOneAutoStart.set(app, true)
        // Clearing the queue first makes the nextStartedService read after the broadcast the one
        // the boot caused.
        shadowOf(app).clearStartedServices()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The broadcast is delivered through the main looper, so the looper must idle before the
        // started service can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val detection = shadowOf(app).nextStartedService
        assertEquals(AutoStartDetectionService::class.java.name, detection?.component?.className)
        // Robolectric only records the start, so the intent is replayed into a built service;
        // create and then startCommand run its lifecycle in that order.
        Robolectric.buildService(AutoStartDetectionService::class.java, detection).create().startCommand(0, 1)
        // Two minutes plus one second of clock passes the cooldown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(1))

        // the FM TWO (the devices' service 27831530-..., the maker's manufacturer data 0x0367 with the TWO's bytes 0C 28)
        // advertises until the app connects it
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:22")
        // A little-endian buffer that writes the least significant half first holds the UUID's 16
        // bytes in reverse order.
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // ScanRecord.parseFromBytes is hidden from the SDK, so it is reached through
        // ReflectionHelpers with the raw advertisement bytes.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0C, 0x28, 0)))
        // Each round gives a fresh result at -50 dBm to every scan callback registered so far,
        // because the scan may register only after some looper time. The wait ends once the device
        // has a GATT connection.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        // it is at full battery (3.9 V), charging (01) and driving (02)
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        // Local builder for a primary service whose characteristics are readable and writable and
        // hold the given value, or null.
        fun service(uuid: String, vararg characteristics: Pair<String, ByteArray?>) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { (id, value) ->
                addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(id), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE, 0).apply { this.value = value })
            }
        }
        // Services added here are what the app finds when it runs service discovery on this
        // connection.
        gatt.addDiscoverableService(service("27831540-33EE-9B9C-124D-109D6B0C0A91", "27831541-33EE-9B9C-124D-109D6B0C0A91" to null, "27831544-33EE-9B9C-124D-109D6B0C0A91" to null))
        gatt.addDiscoverableService(service("27831570-33EE-9B9C-124D-109D6B0C0A91", "27831571-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0x3C, 0x0F), "27831572-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(1)))
        gatt.addDiscoverableService(service("27831580-33EE-9B9C-124D-109D6B0C0A91", "27831581-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(2)))
        // The connection is reported only after all three services are added, so they are in place
        // when the app discovers services.
        gatt.notifyConnection("C0:FF:EE:00:00:22")

        // Started intents are kept across rounds, because each nextStartedService read removes one
        // intent from the queue and the base service may come after others.
        val started = ArrayList<Intent>()
        waitFor {
            generateSequence { shadowOf(app).nextStartedService }.forEach { started += it }
            started.any { it.component?.className == TalririxBaseService::class.java.name }
        }
        // The extra must be FM_TWO, the type the app took from this device.
        assertEquals(BleDeviceType.FM_TWO, started.first { it.component?.className == TalririxBaseService::class.java.name }.getSerializableExtra("closeWithDeviceType"))
    }

    /**
     * Polls for at most 30 seconds of wall time. Each round sleeps 50 ms for background threads
     * and advances the main looper 100 ms. The final assertTrue evaluates the condition once more,
     * so a condition with side effects runs again, and it fails the test on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }
}

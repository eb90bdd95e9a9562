/*
 * Tests the auto-start switch from start to finish. A persisted FM TWO is reconnected through a
 * faked advertisement and faked GATT services. The notification the app then posts is sent as its
 * pending intent, and the launcher that intent starts forwards to the device settings. A click on
 * the auto-start row must change the stored preference from false to true.
 */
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
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.settings5.PreferenceKeys
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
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
import rge.tech.usuarios.R
import testing.ComposeScreen
import java.time.Duration
import java.util.UUID

/** Job 44/48: the FM TWO's auto-start switch in its device settings stores what the auto-start detection reads (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class DeviceAutoStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 20 s of real time, each round sleeping 20 ms and running 100 ms of main-looper
     * time; the assertion evaluates the condition once more.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    /** The app opened by hand reconnects the paired FM TWO; its notification's action opens its settings, where auto-start is turned on. */
    @Test
    fun autoStartSwitchOfTheConnectedTwoIsStored() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // The manager singleton may hold its own adapter instance, so that one is switched on as
        // well; nothing happens if it holds none.
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Stored before the service is created, so the TWO at this address is the device the app
        // reconnects.
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:22", version = FMDeviceVersion.TWO))
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()

        // the FM TWO (the devices' service, the maker's manufacturer data 0x0367 with the TWO's bytes 0C 28) advertises until connected
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:22")
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // The UUID bytes go in a structure of length 17 (type 0x07, a complete 128-bit UUID list,
        // plus 16 bytes), followed by manufacturer data of length 7 (type 0xFF plus 6 bytes);
        // parseFromBytes is hidden API, hence the reflection.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0C, 0x28, 0)))
        // Resent each round until the app opens a connection, since its scan callback may register
        // late.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        // Builds a primary service of read/write characteristics with their starting values; null
        // leaves a characteristic empty.
        fun service(uuid: String, vararg characteristics: Pair<String, ByteArray?>) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { (id, value) ->
                addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(id), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE, 0).apply { this.value = value })
            }
        }
        // Added before the connection is reported, so the app's discovery after connecting finds
        // both services.
        gatt.addDiscoverableService(service("27831540-33EE-9B9C-124D-109D6B0C0A91", "27831541-33EE-9B9C-124D-109D6B0C0A91" to null, "27831544-33EE-9B9C-124D-109D6B0C0A91" to null))
        // its battery low (3.45 V)
        gatt.addDiscoverableService(service("27831570-33EE-9B9C-124D-109D6B0C0A91", "27831571-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0x7A, 0x0D), "27831572-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0)))
        gatt.notifyConnection("C0:FF:EE:00:00:22")
        // Waits for the manager and the stored entry both to show the TWO connected; single() also
        // fails if more than one entry is stored.
        waitFor { BleDeviceManager.getInstance(app).isDeviceConnected() && BleDeviceInformation.getDeviceInfosAsList(app).single().isConnected == true }

        // the FM TWO's battery notification, tapped, opens the device settings through the launcher
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitFor { notifications.getNotification(8311) != null }
        // Empties the queue of started activities, so the next one read is the one the
        // notification's intent starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        notifications.getNotification(8311).contentIntent.send()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var opened: Intent? = null
        // Each round drains the launcher's started intents and keeps the first aimed at
        // DeviceActivity; the elvis keeps one found in an earlier round, as a drained intent does
        // not return.
        waitFor { opened = generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.component?.className == DeviceActivity::class.java.name } ?: opened; opened != null }
        val settings = Robolectric.buildActivity(DeviceActivity::class.java, opened).setup().get()
        // Off beforehand, so a later true can only come from the click.
        assertEquals(false, PreferenceKeys.fmOneAutoStart.getBoolean(app))
        ComposeScreen.click(settings, app.getString(R.string.two_settings_auto_start))

        // Checked straight after the click with no waitFor, so the value must already be stored
        // when the click returns.
        assertEquals(true, PreferenceKeys.fmOneAutoStart.getBoolean(app))
        base.destroy()
    }
}

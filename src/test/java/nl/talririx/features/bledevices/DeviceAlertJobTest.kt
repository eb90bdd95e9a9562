/*
 * Tests the alert path from start to finish. A camera published before start-up is taken in by the
 * app's update. A persisted FM ONE is reconnected through a faked advertisement and faked GATT
 * services. Simulated GPS fixes then approach the camera until its alarm bytes are written to the
 * alarm characteristic, and a faked button notification must reach the reports server as one
 * confirmation. Each step is gated by waitFor on the one before it.
 */
package nl.talririx.features.bledevices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import app.notification4.AppNotificationService
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import standin.speedcam.SpeedCamUpdateServer
import java.time.Duration
import java.util.UUID

/** Job 47: the paired device as the alerts' output and the report button (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class DeviceAlertJobTest {
    companion object {
        /** The camera driven towards, published before the app starts: its start-up update takes them in. */
        @BeforeClass
        @JvmStatic
        fun publish() = SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(7, 52.1, 5.1, 40, "A2", "Utrecht", 90, "nl"))
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Resets what the test leaves in the report server, the local HTTP server and the static
     * LocationCache, so a later test in the process does not see it.
     */
    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    /**
     * Polls for up to 20 s of wall-clock time. Each round sleeps 20 ms for background threads and
     * runs 100 ms of main-looper time. The condition runs once more inside the assertion, so a
     * condition with side effects fires one extra time. The message, listing alerted reports and
     * written alarms, is built before that last run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("alerted " + AppNotificationService.getInstance(app).alertedReports.map { it.report } + ", alarms " + alarms.map { it.toList() }, condition())
    }

    /**
     * Every value the app writes to the alarm characteristic, in order, copied at write time by
     * the override below.
     */
    private val alarms = ArrayList<ByteArray>()

    /**
     * The app opened by hand reconnects the paired FM ONE; a camera driven towards (GPS fixes) plays its alarm on
     * the ONE, and the ONE's blue button, pressed with the app in the background, confirms the camera at the back end.
     */
    @Test
    fun cameraAlertPlaysOnTheDeviceWhoseButtonRatesIt() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // The manager is a process-wide singleton that may hold another adapter instance than the
        // one above, so that one is switched on too; ?.let skips a null adapter.
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) ReportsServerListener.startReports(app.getString(url))
        // runBlocking lets the test thread call the suspend repository; revision 1 is awaited
        // before anything else, so the update that takes in the published camera has run before
        // the drive.
        waitFor { runBlocking { SpeedCamRepository.getLatestDatabaseRevision(app) } == 1 }
        // Stored before the service is created, so the app has a paired ONE at this address to
        // reconnect.
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:01", version = FMDeviceVersion.ONE))
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()

        // the FM ONE (the devices' service, the maker's manufacturer data 0x0367 with the ONE's bytes 04 04) advertises until connected
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
        // BLE advertising sends a 128-bit UUID least significant byte first; the low then the high
        // half, each little-endian, give exactly that reversed order.
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // The record holds two structures, each a length byte counting its type byte and data. The
        // first is 17 = type 0x07 (complete list of 128-bit service UUIDs) plus 16 UUID bytes. The
        // second is 7 = type 0xFF (manufacturer data) plus 6 bytes. parseFromBytes is hidden API,
        // hence the reflection.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 4, 4, 0)))
        // The result is resent each round, as the scan callback may register late; with no
        // callback registered the forEach does nothing.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        val realGatt = shadowOf(device).bluetoothGatts.single()
        val gatt = shadowOf(realGatt)
        fun characteristic(id: String) = BluetoothGattCharacteristic(UUID.fromString(id),
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // the alarm service: config, the buttons (notified once the app writes their client configuration) and the alarm
        val buttons = characteristic("27831542-33EE-9B9C-124D-109D6B0C0A91").apply {
            // 0x2902 is the standard Client Characteristic Configuration descriptor; the app
            // writing it switches on button notifications, which the connection check below waits
            // for.
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        // The alarm is written, not notified, so overriding setValue catches each value; copying
        // keeps later changes to the same array out of the record.
        val alarm = object : BluetoothGattCharacteristic(UUID.fromString("27831543-33EE-9B9C-124D-109D6B0C0A91"), PROPERTY_WRITE, 0) {
            override fun setValue(value: ByteArray?): Boolean = super.setValue(value).also { value?.let { alarms += it.copyOf() } }
        }
        gatt.addDiscoverableService(BluetoothGattService(UUID.fromString("27831540-33EE-9B9C-124D-109D6B0C0A91"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(characteristic("27831541-33EE-9B9C-124D-109D6B0C0A91")); addCharacteristic(buttons); addCharacteristic(alarm)
        })
        // The GATT shadow lets the app enable notifications only on characteristics allowed here.
        gatt.allowCharacteristicNotification(buttons)
        gatt.notifyConnection("C0:FF:EE:00:00:01")
        waitFor { BleDeviceManager.getInstance(app).isFmOneConnected() && buttons.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")).value != null }

        // driving towards the camera: its alarm (cluster A: 3 tones of tone 15, 20 lights) is written to the ONE
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // One 0.0001° step at latitude 52.1 is about 6.8 m, so the start at 5.097 lies about 205 m
        // west of 5.1.
        var longitude = 5.097
        val cameraAlarm = byteArrayOf(3, 15, 20, 0, 0, 0, 0)
        assertTrue(alarms.none { it.contentEquals(cameraAlarm) })
        waitFor {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // The fixes stop advancing near 5.0995, about 34 m short of 5.1, after some 25 steps.
            // From then on they repeat the last position until the alarm arrives.
            if (longitude < 5.0995) longitude += 0.0001
            alarm.value?.contentEquals(cameraAlarm) == true
        }
        assertArrayEquals(cameraAlarm, alarm.value)

        // the blue button pressed (01 pushed, 00) with the app in the background rates the camera: seen
        val pushed = byteArrayOf(0, 1)
        buttons.value = pushed
        // Invokes the app's own GATT callback directly, as a notification from the device would;
        // the value is also set on the characteristic, so a read during the callback sees the
        // press.
        gatt.gattCallback.onCharacteristicChanged(realGatt, buttons, pushed)
        waitFor { ReportsServer.get().rated("FP7")?.confirmations == 1 }
        base.destroy()
    }
}

/*
 * Runs the app end to end under Robolectric for a paired FM TWO. The TWO is persisted as paired,
 * offered to the app's BLE scan as an advertisement, and served as a shadowed GATT peripheral
 * whose button characteristic the app subscribes to. The device link is then resolved through the
 * launcher to the device settings, where the blue button's report type is picked by clicking
 * visible texts. A simulated GPS fix and two button notifications follow, and the test passes once
 * the reports server holds an accident report. Each stage waits on the one before it through
 * waitFor, and static servers and the location cache are reset afterwards.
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
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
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
import testing.ComposeScreen
import java.time.Duration
import java.util.UUID

/** Job 44: the report type chosen for a button in the FM TWO's settings is what that button reports (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class DeviceReportTypeJobTest {
    /**
     * The application Robolectric creates for this test; every system service and shadow below is
     * taken from it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Static state is reset so that nothing carries into a later test run in the same process:
     * stored reports are cleared, the local HTTP server is stopped and the cached location is
     * dropped.
     */
    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    /**
     * Polls the condition for up to 20 seconds of wall-clock time. Each round sleeps 20 ms so
     * background threads can run, then advances the main looper by 100 ms of virtual time so
     * posted work and delayed callbacks fire. The final assertTrue evaluates the condition once
     * more, so a condition with side effects runs one extra time and must stay true after that
     * call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    /**
     * The app opened by hand reconnects the paired FM TWO; in its settings, opened by the device link, the blue button
     * is set to report accidents; the TWO's blue button pressed twice (report, then send at once) reports an accident.
     */
    @Test
    fun blueButtonReportsTheTypeChosenInTheSettings() {
        // Installs the test's Android keystore provider before any app code asks for keys.
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        // The adapter has to be on and enabled, or the app would not start a scan.
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // The devices manager keeps its own adapter reference, which is switched on as well; ?.let
        // skips this when the manager has no adapter.
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // One reports listener is started for each of the three reports URLs, so reports are
        // received whichever of them the app posts to.
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) ReportsServerListener.startReports(app.getString(url))
        // Stores the TWO as already paired, so the app reconnects to it on its own, with no
        // pairing flow.
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:12", version = FMDeviceVersion.TWO))
        // The base service is created before any scan result is delivered and destroyed as the
        // test's last step.
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()

        // the FM TWO (the devices' service, the maker's manufacturer data 0x0367 with the TWO's bytes 0C 28) advertises until connected
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:12")
        // Writing the least significant long first, each in little-endian order, reverses the
        // UUID's 16 bytes into the order BLE advertisements carry: the first byte is 0x91 and the
        // last is 0x27.
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // parseFromBytes is hidden from the public SDK, so it is reached through reflection. The
        // raw record holds two length-prefixed structures: 17 covers type 0x07 plus the 16 UUID
        // bytes, and 7 covers type 0xFF plus six bytes, which start with 0x67 0x03, the
        // manufacturer ID 0x0367 in little-endian order.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0C, 0x28, 0)))
        // On each poll the same result is delivered to every scan callback the app has registered.
        // Until a scan starts there are none, so polling goes on until the app opens a GATT
        // connection to the device.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        // single() fails if the app opened more than one GATT connection to the device.
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        // Builds a primary service whose characteristics are readable and writable and start with
        // the given value; null means no value yet.
        fun service(uuid: String, vararg characteristics: Pair<String, ByteArray?>) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { (id, value) ->
                addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(id), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE, 0).apply { this.value = value })
            }
        }
        // its buttons notify once the app writes their client configuration
        val realGatt = shadowOf(device).bluetoothGatts.single()
        // The button characteristic only notifies. Its 0x2902 client configuration descriptor
        // stays null until the app writes it, and the wait further down relies on that.
        val buttons = BluetoothGattCharacteristic(UUID.fromString("27831542-33EE-9B9C-124D-109D6B0C0A91"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        // Services are added before notifyConnection, so the app's service discovery finds them
        // and the button characteristic.
        gatt.addDiscoverableService(service("27831540-33EE-9B9C-124D-109D6B0C0A91", "27831541-33EE-9B9C-124D-109D6B0C0A91" to null, "27831543-33EE-9B9C-124D-109D6B0C0A91" to null,
            "27831544-33EE-9B9C-124D-109D6B0C0A91" to null).apply { addCharacteristic(buttons) })
        // Lets the shadow accept the app's request to enable notifications on the button
        // characteristic.
        gatt.allowCharacteristicNotification(buttons)
        gatt.addDiscoverableService(service("27831570-33EE-9B9C-124D-109D6B0C0A91", "27831571-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0x3C, 0x0F), "27831572-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0)))
        // Reports the connection to the app's GATT callback, which starts the app's connect and
        // discovery steps.
        gatt.notifyConnection("C0:FF:EE:00:00:12")
        // Both conditions are needed: being connected alone does not mean the app has subscribed,
        // and button events sent before the descriptor write could be missed.
        waitFor { BleDeviceManager.getInstance(app).isDeviceConnected() && buttons.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")).value != null }

        // the device link, resolved through the manifest, opens the device settings: the blue button's type is an accident
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/device/home")).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity finds the manifest's handler for the link, and !! fails the test if none
        // matches; the class name makes the intent explicit for buildActivity.
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        // nextStartedActivity removes each intent it returns. The sequence ends at the first null,
        // and `?: opened` keeps an intent found earlier, so the extra run of the condition in
        // waitFor's final assert still passes.
        var opened: Intent? = null
        waitFor { opened = generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.component?.className == DeviceActivity::class.java.name } ?: opened; opened != null }
        // The settings screen is built from the exact intent the launcher started, with its data
        // and extras.
        val settings = Robolectric.buildActivity(DeviceActivity::class.java, opened).setup()
        // Clicks go by visible text, so these strings must match what the settings screen renders.
        ComposeScreen.click(settings.get(), app.getString(R.string.two_settings_blue_button))
        ComposeScreen.click(settings.get(), app.getString(R.string.report_accident))
        // The settings screen is stopped before the ride, so the presses reach the app with that
        // screen no longer in the foreground.
        settings.pause().stop()

        // on the road (a GPS fix), the blue button pushed (01, 00) twice: the report, then its send
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // A fix of 20 m/s heading east with 5 m accuracy; both its wall-clock time and its
            // elapsed-realtime stamp are current, so neither reads as an old fix.
            latitude = 52.09; longitude = 5.12; bearing = 90f; speed = 20f; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The presses come only once the app has cached this fix.
        waitFor { LocationCache.lastLocation != null }
        repeat(2) {
            // The bytes 00 01 are set on the characteristic and also passed to the callback, so
            // the event reads the same whichever source the app uses.
            buttons.value = byteArrayOf(0, 1)
            gatt.gattCallback.onCharacteristicChanged(realGatt, buttons, byteArrayOf(0, 1))
            // 500 ms of virtual time between the two presses lets the first press be handled
            // before the second arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // Passes once any report stored for country NL carries the accident type ID.
        waitFor { ReportsServer.get().reportsIn("NL").any { it.typeId == ReportType.ACCIDENT.typeId } }
        base.destroy()
    }
}

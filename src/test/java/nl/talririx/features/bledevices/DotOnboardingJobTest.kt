/*
 * Walks through the DOT onboarding that the device screen shows while no device is stored as
 * paired. A DOT is advertised and served as a shadowed GATT peripheral; the test checks that the
 * screen reaches its connected step, then the battery exemption request and the return to the
 * ready step. In the warn-and-evaluate step, playing the warning must cause a new GATT write, and
 * two button indications then lead to the success title. Each step waits for the screen's title
 * text, so the steps have to run in the order the onboarding expects.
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
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.launcher.presentation.LauncherActivity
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
import testing.ComposeScreen
import java.time.Duration
import java.util.UUID

/**
 * Job 46: the DOT onboarding, which the device screen opens while no device is paired: the DOT found in its search is
 * connected, the automatic start-up step asks for the battery exemption, and the warn-and-evaluate test plays a
 * warning on the DOT, which the user rates with its button (its own class: a fresh process).
 */
@RunWith(RobolectricTestRunner::class)
class DotOnboardingJobTest {
    /**
     * The application Robolectric creates for this test; every system service and shadow below is
     * taken from it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls the condition for up to 20 seconds of wall-clock time, sleeping 20 ms and advancing
     * the main looper by 100 ms of virtual time each round; the final assertTrue evaluates it once
     * more.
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
     * Resolves a string resource, so the screen is checked against the texts the app itself
     * renders.
     */
    private fun title(id: Int) = app.getString(id)

    @Test
    fun dotIsConnectedGrantedAndWarnsAndEvaluates() {
        // Installs the test's Android keystore provider before any app code asks for keys.
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // The devices manager keeps its own adapter reference, which is switched on as well; ?.let
        // skips this when the manager has no adapter.
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)

        // the device link, resolved through the manifest, opens the device screen over the map
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/device/home")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // No device is stored as paired here, which is what leads the device screen to open on
        // onboarding.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // nextStartedActivity removes each intent it returns, so `?: opened` keeps an intent found
        // earlier for the extra run of the condition in waitFor.
        waitFor { opened = generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.component?.className == DeviceActivity::class.java.name } ?: opened; opened != null }
        // The controller is kept, because the exemption step below pauses and resumes the screen.
        val screen = Robolectric.buildActivity(DeviceActivity::class.java, opened).setup()
        val activity = screen.get()
        // The first onboarding title is shown before any DOT is advertised.
        assertTrue(ComposeScreen.texts(activity).toString(), title(R.string.dot_onboarding_title_connect_dot_activate) in ComposeScreen.texts(activity))

        // a DOT (the devices' service, the maker's manufacturer data 0x0367 that is neither a ONE's nor a TWO's) advertises until connected
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:D0")
        // Writing the least significant long first, each in little-endian order, gives the UUID's
        // bytes reversed, as BLE advertisements carry them.
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // The record has the same layout as the other tests: the service UUID list, then
        // manufacturer data ending in the bytes 0D 07.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0D, 0x07, 0)))
        // Results are delivered only once onboarding has started a scan; until then there are no
        // callbacks.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -40, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        // The real BluetoothGatt is kept, because onCharacteristicChanged takes it alongside its
        // shadow.
        val realGatt = shadowOf(device).bluetoothGatts.single()
        val gatt = shadowOf(realGatt)
        // Every characteristic built here can be read, written and indicated, and starts with the
        // given value.
        fun characteristic(id: String, value: ByteArray?) = BluetoothGattCharacteristic(UUID.fromString(id),
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_INDICATE, 0).apply { this.value = value }
        fun service(uuid: String, vararg characteristics: BluetoothGattCharacteristic) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { characteristics.forEach { addCharacteristic(it) } }
        fun info(short: String) = "0000$short-0000-1000-8000-00805F9B34FB"
        // the buttons' characteristic indicates its events once the app writes its client configuration
        val buttons = characteristic("27831002-33EE-9B9C-124D-109D6B0C0A91", null).apply {
            // The 0x2902 descriptor is the one the app writes to turn on indications.
            addDescriptor(BluetoothGattDescriptor(UUID.fromString(info("2902")), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val animation = characteristic("27831001-33EE-9B9C-124D-109D6B0C0A91", null)
        gatt.addDiscoverableService(service("27831530-33EE-9B9C-124D-109D6B0C0A91", animation, buttons,
            characteristic("27831004-33EE-9B9C-124D-109D6B0C0A91", null), characteristic("27831005-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(50)),
            characteristic("27831006-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(1)), characteristic("27831580-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(0))))
        // A battery level of 90 in the standard battery service.
        gatt.addDiscoverableService(service(info("180F"), characteristic(info("2A19"), byteArrayOf(90))))
        gatt.addDiscoverableService(service(info("180A"), characteristic(info("2A29"), "Talririx".toByteArray()), characteristic(info("2A24"), "DOT".toByteArray()),
            characteristic(info("2A25"), "SN00D0".toByteArray()), characteristic(info("2A26"), "1.0".toByteArray()), characteristic(info("2A28"), "1.0".toByteArray())))
        // Lets the shadow accept the app's request to enable notifications on the button
        // characteristic.
        gatt.allowCharacteristicNotification(buttons)
        // Services are added before the connection is reported, so the app's discovery finds them.
        gatt.notifyConnection("C0:FF:EE:00:00:D0")
        waitFor { title(R.string.dot_onboarding_title_connect_dot_connected) in ComposeScreen.texts(activity) }
        // The manager has to agree with the screen that a DOT is connected.
        assertTrue(BleDeviceManager.getInstance(app).isFmDotConnected())

        // automatic start-up: the battery exemption is asked in Android's dialog; granted, the user comes back to the ready step
        ComposeScreen.click(activity, title(R.string.dot_onboarding_bottom_actions_btn_get_to_work))
        assertTrue(title(R.string.dot_onboarding_title_permission_automatic_startup) in ComposeScreen.texts(activity))
        ComposeScreen.click(activity, title(R.string.dot_onboarding_permissions_battery_btn))
        // The button's press must start Android's request to ignore battery optimisations for this
        // package, with data package:<name>.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:" + app.packageName, request.dataString)
        // The exemption is granted in the shadow, and pausing and resuming lets the screen check
        // it again on resume.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        screen.pause().resume()
        assertTrue(ComposeScreen.texts(activity).toString(), title(R.string.dot_onboarding_title_connect_ready_to_go) in ComposeScreen.texts(activity))

        // warn and evaluate: play has the DOT show the speed-trap warning; then a press of its button rates it
        ComposeScreen.click(activity, title(R.string.dot_onboarding_bottom_actions_btn_how_it_works))
        // The last bytes written before play; a changed value shows that play wrote something to
        // the DOT.
        val written = gatt.latestWrittenBytes
        ComposeScreen.click(activity, title(R.string.dot_onboarding_bottom_actions_btn_play))
        assertTrue(title(R.string.dot_onboarding_title_warn_and_evaluate_warning_playing) in ComposeScreen.texts(activity))
        // contentEquals on the nullable array also works when nothing had been written before.
        waitFor { !gatt.latestWrittenBytes.contentEquals(written) }
        waitFor { title(R.string.dot_onboarding_title_warn_and_evaluate_warning_evaluate) in ComposeScreen.texts(activity) }
        // the button pushed and released, as the DOT indicates it (00 01, 00 02)
        for (event in listOf(byteArrayOf(0, 1), byteArrayOf(0, 2))) {
            // Each event is set on the characteristic and also passed to the callback, so it reads
            // the same whichever source the app uses.
            buttons.value = event
            gatt.gattCallback.onCharacteristicChanged(realGatt, buttons, event)
            // Runs everything posted to the main looper, so the press is handled before the
            // release arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Passes once the pressed-and-released button has rated the warning and the screen shows
        // its success title.
        waitFor { title(R.string.dot_onboarding_title_warn_and_evaluate_success) in ComposeScreen.texts(activity) }
    }
}

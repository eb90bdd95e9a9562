/*
 * Runs a paired DOT end to end: the app reconnects to it, its settings screen writes volume,
 * brightness and a test animation to it, updates its firmware from a release published before the
 * class runs, and forgets it. The DOT is a shadowed GATT peripheral whose characteristics are
 * Written instances, so each write the app makes can be checked. A BeforeClass hook publishes a
 * zipped image to the firmware server, and the test checks that exactly that archive is downloaded
 * and that the DOT ends up running the image's bytes. The steps wait on one another through
 * waitFor and share one settings activity, from connection through forgetting.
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
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.dot.animation.DotAnimations
import nl.talririx.features.bledevices.models.data.dot.animation.toByteArray
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.services.base.TalririxBaseService
import io.runtime.mcumgr.ble.McuMgrBleTransport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import standin.firmware.FirmwareServer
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

/** Job 44/45: a paired DOT's settings reach the DOT, its Update row installs the published release, and forgetting it removes it (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsJobTest {
    /**
     * The application Robolectric creates for this test; every system service and shadow below is
     * taken from it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The image is shared between the published release and the final check on the DOT's running
     * image.
     */
    companion object {
        // 3000 bytes with byte i = i*7 truncated to 8 bits; for example, i = 37 gives 259, which
        // becomes 3.
        val image = ByteArray(3000) { i -> (i * 7).toByte() }

        /** A DOT release is on the firmware server before the app starts and asks for the list (its config task). */
        @BeforeClass
        @JvmStatic
        fun release() = FirmwareServer.publish("fm.dot", "2.0", false, java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("fm_dot.bin")); it.write(image) }
        }.toByteArray(), "Firmware 2.0", "Brighter")
    }

    /**
     * Polls the condition for up to 20 seconds of wall-clock time, sleeping 20 ms and advancing
     * the main looper by 100 ms of virtual time each round. The final assertTrue evaluates the
     * condition once more, so it must still hold on that extra call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    /** A characteristic of the DOT that keeps each value the app writes to it. */
    private class Written(id: String, value: ByteArray?) : BluetoothGattCharacteristic(UUID.fromString(id),
        PROPERTY_READ or PROPERTY_WRITE or PROPERTY_INDICATE, 0) {
        val values = ArrayList<ByteArray>()
        /**
         * This runs after values is initialised, and it goes through the overridden setValue, so a
         * non-null starting value is recorded first. For example, volume starts as [02] and
         * becomes [02, 01] after the app writes 01, which is why the waits below look at
         * lastOrNull.
         */
        init { this.value = value }
        override fun setValue(value: ByteArray?): Boolean = super.setValue(value).also { value?.let { values += it.copyOf() } }
    }

    /**
     * The app opened by hand reconnects the paired DOT; its settings, opened by the device link, show its battery
     * level; volume, brightness and a test sound are written to the DOT; forget, confirmed, removes the DOT.
     */
    @Test
    fun dotSettingsReachTheDotAndForgetRemovesIt() {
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
        // Stores the DOT as already paired, so the app reconnects to it with no onboarding.
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:D1", version = FMDeviceVersion.DOT))
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()

        // the DOT (the devices' service, the maker's manufacturer data 0x0367 that is neither a ONE's nor a TWO's) advertises until connected
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:D1")
        // Writing the least significant long first, each in little-endian order, gives the UUID's
        // bytes reversed, as BLE advertisements carry them.
        val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }
        // The layout matches the TWO's advertisement. Only the last manufacturer bytes, 0D 07
        // instead of 0C 28, change the model the app sees.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0D, 0x07, 0)))
        // On each poll the result is delivered to every registered scan callback, until the app
        // opens a GATT connection.
        waitFor {
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -40, SystemClock.elapsedRealtimeNanos())) }
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        fun service(uuid: String, vararg characteristics: BluetoothGattCharacteristic) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { characteristics.forEach { addCharacteristic(it) } }
        // Expands a 16-bit Bluetooth ID into the Bluetooth base UUID; for example, "180F" becomes
        // 0000180F-0000-1000-8000-00805F9B34FB.
        fun info(short: String) = "0000$short-0000-1000-8000-00805F9B34FB"
        // These three are kept in variables because the settings steps below check what is written
        // to them.
        val animation = Written("27831001-33EE-9B9C-124D-109D6B0C0A91", null)
        val volume = Written("27831004-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(2))
        val brightness = Written("27831005-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(50))
        gatt.addDiscoverableService(service("27831530-33EE-9B9C-124D-109D6B0C0A91", animation, Written("27831002-33EE-9B9C-124D-109D6B0C0A91", null),
            volume, brightness, Written("27831006-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(1)), Written("27831580-33EE-9B9C-124D-109D6B0C0A91", byteArrayOf(0))))
        // The standard battery service, with a battery level of 87 that the settings screen is
        // expected to show.
        gatt.addDiscoverableService(service(info("180F"), Written(info("2A19"), byteArrayOf(87))))
        // The standard device information service, with manufacturer, model, serial number and two
        // revision strings.
        gatt.addDiscoverableService(service(info("180A"), Written(info("2A29"), "Talririx".toByteArray()), Written(info("2A24"), "DOT".toByteArray()),
            Written(info("2A25"), "SN00D1".toByteArray()), Written(info("2A26"), "1.0".toByteArray()), Written(info("2A28"), "1.0".toByteArray())))
        gatt.notifyConnection("C0:FF:EE:00:00:D1")
        // Both the manager and the stored device must report the connection; single() fails unless
        // exactly one device is stored.
        waitFor { BleDeviceManager.getInstance(app).isFmDotConnected() && BleDeviceInformation.getDeviceInfosAsList(app).single().isConnected == true }

        // the device link, resolved through the manifest, opens the DOT's settings, which show its battery level
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/device/home")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        var opened: Intent? = null
        // nextStartedActivity removes each intent it returns, so `?: opened` keeps an intent found
        // earlier and the extra run of the condition in waitFor still passes.
        waitFor { opened = generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.component?.className == DeviceActivity::class.java.name } ?: opened; opened != null }
        val settings = Robolectric.buildActivity(DeviceActivity::class.java, opened).setup().get()
        // 87 appears only if the app has read the battery level characteristic over GATT.
        waitFor { "87" in ComposeScreen.texts(settings) }

        // volume low (01), brightness at its top (100), the traffic-jam test sound's animation
        ComposeScreen.click(settings, "low")
        // Choosing "low" must make the app write 01 to the volume characteristic, as its latest
        // value.
        waitFor { volume.values.lastOrNull()?.contentEquals(byteArrayOf(1)) == true }
        // Moves the screen's slider to 100, which must reach brightness as the single byte 100.
        ComposeScreen.slide(settings, 100f)
        waitFor { brightness.values.lastOrNull()?.contentEquals(byteArrayOf(100)) == true }
        // The expected bytes come from the app's own animation definitions, so the check does not
        // depend on how the animation is encoded.
        val trafficJam = DotAnimations(app).trafficJamStart.toByteArray()
        ComposeScreen.click(settings, app.getString(R.string.dot_settings_delays))
        // any is used because other animation writes may follow the test sound's.
        waitFor { animation.values.any { it.contentEquals(trafficJam) } }
        // Volume still reads 01 after the later steps, so nothing overwrote the low setting.
        assertArrayEquals(byteArrayOf(1), volume.value)

        // the Update row's search finds the published 2.0; updated now, the DOT runs its image
        ComposeScreen.click(settings, app.getString(R.string.dot_settings_updates))
        // The search reads the release list from the firmware server, where the BeforeClass hook
        // published 2.0.
        ComposeScreen.click(settings, app.getString(R.string.dot_settings_updates_search))
        waitFor { app.getString(R.string.dot_settings_updates_update_now) in ComposeScreen.texts(settings) }
        ComposeScreen.click(settings, app.getString(R.string.dot_settings_updates_update_now))
        waitFor { app.getString(R.string.dot_settings_updates_complete) in ComposeScreen.texts(settings) }
        // Exactly one download, and it has the published release's archive name.
        assertEquals(listOf("fm.dot-2.0-dfu.zip"), FirmwareServer.downloads())
        // The DOT's running image equals the zipped image byte for byte, so the app unpacked the
        // archive and sent all 3000 bytes.
        assertArrayEquals(image, McuMgrBleTransport.runningImage("C0:FF:EE:00:00:D1"))
        ComposeScreen.click(settings, app.getString(R.string.close))

        // forget this device, confirmed in its dialog
        ComposeScreen.click(settings, app.getString(R.string.dot_settings_forget_this_device))
        // The message dumps the screen's texts if the confirmation dialog's description is
        // missing.
        assertTrue(ComposeScreen.texts(settings).toString(), app.getString(R.string.dot_settings_forget_this_device_description) in ComposeScreen.texts(settings))
        ComposeScreen.click(settings, app.getString(R.string.ok))
        // Confirming must remove the stored DOT, which leaves no persisted device.
        waitFor { BleDeviceInformation.getDeviceInfosAsList(app).isEmpty() }
        base.destroy()
    }
}

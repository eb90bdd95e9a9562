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
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ble.sheet.FirmwareUpdateSheet
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import settings.AppSettings
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.services.ble.BleDeviceUpdateService
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.firmware.FirmwareServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 45: a firmware update of a paired FM ONE, from the firmware server's stand-in through the DFU service to its notes on the map (its own class: a fresh process). */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    companion object {
        val zip: ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("fm_one.bin")); it.write(ByteArray(3000) { i -> (i * 7).toByte() }) }
        }.toByteArray()

        /** The devices' service (27831530-...), as a complete list of 128-bit service UUIDs in an advertisement. */
        val FM_SERVICE: ByteArray = byteArrayOf(17, 0x07) + UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
            java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
        }

        /** The release is on the server before the app starts and asks for the list (its config task). */
        @BeforeClass
        @JvmStatic
        fun release() = FirmwareServer.publish("fm.one", "2.0", true, zip, "Firmware 2.0", "Louder alerts")
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(condition())
    }

    private fun advertise(adapter: BluetoothAdapter, address: String, record: ByteArray) {
        val parsed = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, record))
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
            it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(adapter.getRemoteDevice(address), parsed, -50, SystemClock.elapsedRealtimeNanos()))
        }
    }

    /**
     * The app is opened with a paired FM ONE on build 1.0 close by: the required 2.0 is downloaded, the device is put in
     * DFU mode and the DFU service gets the firmware; once installed, the map's next start shows its notes, which close.
     */
    @Test
    fun requiredUpdateRunsToItsNotesOnTheMap() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        BluetoothDevicesManager.getInstance(app).bluetoothAdapter?.let { shadowOf(it).setState(BluetoothAdapter.STATE_ON); shadowOf(it).setEnabled(true) }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:01", version = FMDeviceVersion.ONE))
        // the app opened by hand: its base service has the device service reconnect the paired device
        val base = Robolectric.buildService(TalririxBaseService::class.java).create()
        // the FM ONE advertises the devices' service and the maker's manufacturer data 0x0367 with the ONE's bytes 04 04
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
        waitFor {
            advertise(adapter, "C0:FF:EE:00:00:01", FM_SERVICE + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 4, 4, 0))
            shadowOf(device).bluetoothGatts.isNotEmpty()
        }
        val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
        fun service(uuid: String, vararg characteristics: Pair<String, ByteArray?>) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { (id, value) ->
                addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(id), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE, 0).apply { this.value = value })
            }
        }
        fun info(short: String) = "0000$short-0000-1000-8000-00805F9B34FB"
        gatt.addDiscoverableService(service("27831540-33EE-9B9C-124D-109D6B0C0A91", "27831541-33EE-9B9C-124D-109D6B0C0A91" to null))
        gatt.addDiscoverableService(service("27831570-33EE-9B9C-124D-109D6B0C0A91", "27831571-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0x3C, 0x0F)))
        gatt.addDiscoverableService(service(info("180A"), info("2A29") to "Talririx".toByteArray(), info("2A24") to "ONE".toByteArray(),
            info("2A25") to "SN0001".toByteArray(), info("2A26") to "1".toByteArray(), info("2A28") to "1.0".toByteArray()))
        gatt.addDiscoverableService(service(info("FE59"), "8EC90003-F315-4F60-9FB8-838830DAEA50" to null))
        gatt.notifyConnection("C0:FF:EE:00:00:01")

        // the device is told to restart in DFU mode, once the firmware is downloaded
        waitFor { gatt.latestWrittenBytes?.contentEquals(byteArrayOf(1)) == true }
        assertEquals(listOf("fm.one-2.0-dfu.zip"), FirmwareServer.downloads())
        // in DFU mode it advertises the DFU service (FE59) under the next address, until the app's DFU scan finds it
        val services = ArrayList<Intent>()
        waitFor {
            advertise(adapter, "C0:FF:EE:00:00:02", byteArrayOf(3, 0x03, 0x59, 0xFE.toByte(), 7, 0xFF.toByte(), 0x67, 0x03, 0, 4, 4, 0))
            generateSequence { shadowOf(app).nextStartedService }.forEach { services += it }
            services.any { it.component?.className == BleDeviceUpdateService::class.java.name }
        }
        val started = services.first { it.component?.className == BleDeviceUpdateService::class.java.name }
        assertEquals("C0:FF:EE:00:00:02", started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertArrayEquals(zip, File(started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!).readBytes())
        // the DFU service reports the install complete, as the DFU library broadcasts it
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(DfuBaseService.BROADCAST_PROGRESS)
            .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, "C0:FF:EE:00:00:02").putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        base.destroy()

        assertTrue(AppSettings.pendingDeviceUpdate.contains(app))

        // the app (installed today) opened again from the launcher, the onboarding done: the map shows the installed firmware's notes
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        var opened: Intent? = null
        waitFor { opened = generateSequence { shadowOf(launcher).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name } ?: opened; opened != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.pendingSession as FirmwareUpdateSheet
        assertTrue(sheet.isShowing)
        assertEquals("Firmware 2.0", sheet.binding.modularContentView.contentBinding.actionSection.title.text.toString())
        assertEquals("Louder alerts", sheet.binding.modularContentView.contentBinding.actionSection.description.text.toString())
        sheet.binding.modularContentView.contentBinding.actionSection.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
    }
}

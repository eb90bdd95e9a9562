package nl.talririx.features.bledevices

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.devicesettings.NicknameInitAction
import app.ui.dialogs.EditDeviceNameViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R

/** The Bluetooth devices: pairing (job 43) and a paired device's settings (job 44), on Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /** Job 43: the pairing screen's pair button leads to the activate step, which scans for a new device. */
    @Test
    fun pairingScansForANewDevice() {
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
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.talririxDevicePairingActivateFragment, activity.navController.currentDestination?.id)
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // the activate step scans for a new FM ONE or TWO (the connection to the one found is not covered: a scan
        // result added to Robolectric's scanner reached no GATT connection here)
        waitFor { scanner.scanCallbacks.isNotEmpty() }
    }

    /** Job 44: a paired device renamed in its settings keeps the new name. */
    @Test
    fun pairedDeviceIsRenamedInItsSettings() {
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation(macAddress = "C0:FF:EE:00:00:02"))
        val activity = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        val devices = provider[ManageDevicesViewModel::class.java]
        val editName = provider[EditDeviceNameViewModel::class.java]
        devices.selectDevice(BleDeviceInformation.getDeviceInfosAsList(app).single())

        // the nickname row opens the name dialog; the user types a name and saves it
        NicknameInitAction(editName, devices, provider[BleDeviceViewModel::class.java], MutableStateFlow("")).invoke()
        editName.onDeviceNameChanged("Dashboard")
        editName.onSubmitClicked()

        assertEquals("Dashboard", BleDeviceInformation.getDeviceInfosAsList(app).single().nickname)
    }
}

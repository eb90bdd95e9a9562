package nl.talririx.features.bledevices

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.devicesettings.NicknameInitAction
import app.ui.dialogs.EditDeviceNameViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Bluetooth devices: a paired device's settings (job 44); pairing (job 43) is DevicePairingJobTest. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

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

/*
 * Shows the device screens in Jetpack Compose and passes the activity and a dotEnabled flag from
 * the launching intent to DeviceActivityContent. Nine view models are declared as lazy,
 * activity-scoped properties with Hilt injection. None of them is read in this file, so each one
 * is created only when something first reads it through this activity.
 */
package nl.talririx.features.bledevices.views.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import bledevices.ui.DeviceGalsaFenViewModel
import bledevices.ui.DeviceSettingsUpdateViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameViewModel
import ble.screens.DeviceActivityContent
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.ble.viewmodels.ManageDevicesViewModel

@AndroidEntryPoint
class DeviceActivity : Hilt_DeviceActivity() {

    /**
     * Each viewModels() delegate builds its instance on first access and keeps it with this
     * activity, so the same instance survives configuration changes.
     */
    private val firstViewModel: FirstViewModel by viewModels()
    private val secondViewModel: ManageDevicesViewModel by viewModels()
    private val thirdViewModel: DeviceSettingsViewModel by viewModels()
    private val fourthViewModel: BleDeviceViewModel by viewModels()
    private val fifthViewModel: EditDeviceNameViewModel by viewModels()
    private val sixthViewModel: ConfirmationDialogViewModel by viewModels()
    private val seventhViewModel: DeviceSettingsReportViewModel by viewModels()
    private val eighthViewModel: DeviceGalsaFenViewModel by viewModels()
    private val ninthViewModel: DeviceSettingsUpdateViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the Compose content is laid out behind the system bars from
        // its first frame.
        enableEdgeToEdge()

        // Defaults to false when the extra is absent, and is read only once, at creation.
        val dotEnabled = intent.getBooleanExtra("dotEnabled", false)
        setContent {
            DeviceActivityContent(activity = this, dotEnabled = dotEnabled)
        }
    }
}

/*
 * Composes the device settings home inside the report-type sheet and wires the view models to
 * ManageDevicesScreen through state flows and callbacks. Local flows hold the current page, the
 * volume, the nickname and the two buttons' report types. The callbacks update these flows and
 * pass changes on to the view models, the device manager or the preferences. Report buttons, test
 * alerts, renaming and forgetting each go through an action object, and the update row pushes a
 * Show state into the update sheet's view model.
 */
package app.devicesettings

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.settings5.PreferenceKeys
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameViewModel
import bledevices.ui.DeviceGalsaFenViewModel
import bledevices.ui.DeviceSettingsGalsaFen
import androidx.compose.ui.Modifier
import bledevices.ui.DeviceSettingsUpdateViewModel
import bledevices.ui.ManageDevicesScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.enums.Brightness
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.TalririxDeviceVolume
import rge.tech.usuarios.R
import kotlin.math.abs

/**
 * The device settings' home: the paired devices in a pager and the settings of the selected one.
 * Each row's action is the home's own action class (report buttons, test alerts, rename, volume,
 * forget); the firmware update opens the update sheet on its search step.
 */
@Composable
fun DeviceSettingsScreen(
    deviceGalsaFenViewModel: DeviceGalsaFenViewModel,
    deviceSettingsUpdateBottomSheetViewModel: DeviceSettingsUpdateViewModel,
    navController: NavHostController,
    deviceSettingsReportViewModel: DeviceSettingsReportViewModel,
    viewModel: DeviceSettingsViewModel,
    deviceSettingsViewModel: BleDeviceViewModel,
    manageDevicesViewModel: ManageDevicesViewModel,
    navigator: FirstViewModel,
    navigate: () -> Unit,
    onboardingNavigator: ConfirmationDialogViewModel,
    editNameVM: EditDeviceNameViewModel,
    shouldConnectFirst: Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pairedDevices by manageDevicesViewModel.pairedDevices.collectAsState()
    val information by manageDevicesViewModel.selectedDevice.collectAsState()
    // Null entries in the paired list are dropped, so page indexes count only real devices.
    val deviceList = pairedDevices.filterNotNull()
    // The unpair action reads this state holder later, so it sees the device list of the latest
    // composition rather than the one from when the dialog opened.
    val devices = rememberUpdatedState(deviceList)
    // One page per device and the add-device page after them.
    val pagerState = rememberPagerState { deviceList.size + 1 }
    // Kept apart from pagerState; only the unpair action receives it.
    val currentPage = remember { MutableStateFlow(0) }
    // The stored volume is read once, and later changes live in this flow.
    val volume = remember { MutableStateFlow(PreferenceKeys.fmOneVolume.get(context)) }
    // Keyed on information, so selecting another device resets the flow to that device's nickname,
    // or to empty text when it has none.
    val nickname = remember(information) { MutableStateFlow(information?.nickname ?: "") }
    // The buttons' report types are read from their preferences before the rows first show them.
    val blueButton = remember { MutableStateFlow<Any?>(null).also { LoadRightReportAction(deviceSettingsReportViewModel, context, it).invoke() } }
    val redButton = remember { MutableStateFlow<Any?>(null).also { LoadLeftReportAction(deviceSettingsReportViewModel, context, it).invoke() } }
    // Rebuilt only when one of its three inputs changes, so repeated volume changes reuse the same
    // callback.
    val setVolume = remember(viewModel, navigator, context) { SetVolumeLambda(viewModel, navigator, context) }

    // The report-type sheet the blue and red buttons open lies over the home.
    DeviceSettingsGalsaFen(Modifier, deviceGalsaFenViewModel) {
    // The volume callback takes either a level or an index clamped into range: a negative index
    // gives the first level and one past the end gives the last. Any other value is ignored. The
    // brightness callback picks the Brightness entry whose value is nearest the given percent.
    ManageDevicesScreen(
        pagerState = pagerState,
        isEnabled = information?.isConnected == true,
        information = information,
        deviceList = deviceList,
        settingsFlow = volume,
        blueButtonFlow = blueButton,
        redButtonFlow = redButton,
        autostartFlow = viewModel.fmOneAutoStartEnabled,
        deviceStatusFlow = nickname,
        onSelectedDeviceChanged = { manageDevicesViewModel.selectDevice(it) },
        onVolumeChanged = { value: Any? ->
            val entries = TalririxDeviceVolume.entries
            val level = value as? TalririxDeviceVolume ?: (value as? Number)?.let { entries[it.toInt().coerceIn(0, entries.lastIndex)] } ?: return@ManageDevicesScreen
            volume.value = level
            setVolume(level)
        },
        onBrightnessChanged = { value: Any? ->
            val percent = (value as? Number)?.toInt() ?: return@ManageDevicesScreen
            BleDeviceManager.getInstance(context).setBrightness(Brightness.entries.minBy { abs(it.value - percent) })
        },
        onBlueButtonClicked = { BlueButtonReportAction(deviceGalsaFenViewModel, deviceSettingsReportViewModel, context, blueButton).invoke() },
        onRedButtonClicked = { RedButtonReportAction(deviceGalsaFenViewModel, deviceSettingsReportViewModel, context, redButton).invoke() },
        onPlayTestSoundSpeedCam = { SpeedTrapAlertAction(navigator, context).invoke() },
        onPlayTestSoundIncident = { IncidentAlertAction(navigator, context).invoke() },
        onPlayTestSoundTrafficJam = { navigator.openAlert(context, FirstViewModel.AlertType.TRAFFIC_JAM) },
        onPlayTestSoundEmergencyVehicle = { EmergencyVehiclesAlertAction(navigator, context).invoke() },
        onNicknameClicked = NicknameInitAction(editNameVM, manageDevicesViewModel, deviceSettingsViewModel, nickname),
        onOnboardingClicked = { _: Any? -> scope.launch { navigateOnboarding(context, navController, false, viewModel) } },
        onUpdateClicked = {
            information?.let { device ->
                val state = deviceSettingsUpdateBottomSheetViewModel.state
                // withState derives the new sheet state from the current one; the surrounding let
                // does nothing when no device is selected.
                state.value = state.value.withState(DeviceSettingsUpdateViewModel.ViewState.Show(device, UpdateBottomSheetStep.SEARCH_FOR_UPDATES))
            }
        },
        onAutostartChanged = { value: Any? ->
            viewModel.fmOneAutoStartEnabled.value = value as? Boolean ?: !viewModel.fmOneAutoStartEnabled.value
            PreferenceKeys.fmOneAutoStart.set(context, viewModel.fmOneAutoStartEnabled.value)
        },
        onFAQClicked = { _: Any? ->
            val url = when (information?.version) {
                // Any version other than ONE or TWO, including a null one when no device is
                // selected, falls through to the dot support page.
                FMDeviceVersion.ONE -> R.string.url_fm_one_support
                FMDeviceVersion.TWO -> R.string.url_fm_two_support
                else -> R.string.url_fm_dot_support
            }
            viewModel.openUrl(context.getString(url))
        },
        onForgetThisDeviceClicked = { value: Any? ->
            (value as? BleDeviceInformation ?: information)?.let { device ->
                onboardingNavigator.showResourceDialog(
                    R.string.dot_settings_forget_this_device,
                    R.string.dot_settings_forget_this_device_description,
                    UnpairDeviceAction(viewModel, device, manageDevicesViewModel, scope, onboardingNavigator, pagerState, currentPage, devices),
                )
            }
        },
    )
    }
}

/*
 * Builds a device settings screen from four sections (volume, brightness, test sounds and other
 * settings), giving each the device information and the callbacks it needs. Caller state reaches
 * only two sections: volumeState goes to the volume section and brightnessState to the
 * other-settings section.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

/**
 * information may be null and is passed unchanged to the sections, which stack from the top in
 * this fixed order.
 */
@Composable
fun DotSettings(
    information: BleDeviceInformation?,
    volumeState: MutableStateFlow<TalririxDeviceVolume>,
    brightnessState: MutableStateFlow<String?>,
    onVolumeChanged: (TalririxDeviceVolume) -> Unit,
    onBrightnessChanged: (Float) -> Unit,
    onPlayTestSoundSpeedCam: () -> Unit,
    onPlayTestSoundIncident: () -> Unit,
    onPlayTestSoundTrafficJam: () -> Unit,
    onPlayTestSoundEmergencyVehicle: () -> Unit,
    onNicknameClicked: () -> Unit,
    onOnboardingClicked: (Boolean) -> Unit,
    onUpdateClicked: () -> Unit,
    onFAQClicked: (BleDeviceInformation?) -> Unit,
    onForgetThisDeviceClicked: (BleDeviceInformation?) -> Unit
) {

    // The column fills its parent and is padded only horizontally, by the medium spacing from
    // LocalDimensions.
    Column(
        modifier =
            Modifier.fillMaxSize().padding(horizontal = LocalDimensions.current.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeviceSettingsVolume(information = information, volumeState = volumeState, onVolumeChanged = onVolumeChanged)

        // This section gets no state flow, only the change callback, which reports the new
        // brightness as a Float.
        DeviceSettingsBrightness(
            information = information,
            onBrightnessChanged = onBrightnessChanged
        )

        // The four test-sound callbacks are passed through unchanged, one per sound type.
        DeviceSettingsTestSound(
            information = information,
            onPlayTestSoundSpeedCam = onPlayTestSoundSpeedCam,
            onPlayTestSoundIncident = onPlayTestSoundIncident,
            onPlayTestSoundTrafficJam = onPlayTestSoundTrafficJam,
            onPlayTestSoundEmergencyVehicle = onPlayTestSoundEmergencyVehicle
        )

        // Arguments are positional, so their order must match the parameters of
        // DeviceSettingsOther. The three booleans, the MutableStateFlow(false) and the empty
        // lambda are fixed here and cannot be set by callers. That flow is built anew on each
        // recomposition because it is not remembered.
        DeviceSettingsOther(
            information,
            brightnessState,
            MutableStateFlow(false),
            onNicknameClicked,
            true,
            onOnboardingClicked,
            true,
            onUpdateClicked,
            false,
            {},
            onFAQClicked,
            onForgetThisDeviceClicked
        )
    }
}

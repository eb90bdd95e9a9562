/*
 * Lays out a device settings screen as one full-size column with medium horizontal padding,
 * stacking the volume, test sound and other-settings sections. The caller owns the volume and
 * nickname state flows and every callback. These go straight into the sections, so changes reach
 * the caller only through them. The other-settings section also gets a locally built debug-logger
 * flow, constant false arguments and no-op handlers, all in fixed positional order.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

/**
 * information may be null and goes unchanged to each of the three sections.
 */
@Composable
internal fun OneSettings(
    information : BleDeviceInformation?,
    bleVolumeSpeakerState : MutableStateFlow<TalririxDeviceVolume>,
    nicknameState : MutableStateFlow<String?>,
    onVolumeChanged : (TalririxDeviceVolume) -> Unit,
    onPlayTestSoundSpeedCam : () -> Unit,
    onPlayTestSoundIncident : () -> Unit,
    onPlayTestSoundTrafficJam : () -> Unit,
    onPlayTestSoundEmergencyVehicle : () -> Unit,
    onNicknameClicked : () -> Unit,
    onFAQClicked : (BleDeviceInformation?) -> Unit,
    onForgetThisDeviceClicked : (BleDeviceInformation?) -> Unit

) {
    val dim = LocalDimensions.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dim.spacing().medium()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeviceSettingsVolume(
            information = information,
            volumeState = bleVolumeSpeakerState,
            onVolumeChanged = onVolumeChanged
        )
        DeviceSettingsTestSound(
            information = information,
            onPlayTestSoundSpeedCam = onPlayTestSoundSpeedCam,
            onPlayTestSoundIncident = onPlayTestSoundIncident,
            onPlayTestSoundTrafficJam = onPlayTestSoundTrafficJam,
            onPlayTestSoundEmergencyVehicle = onPlayTestSoundEmergencyVehicle
        )

        // This flow is not remembered, so it is rebuilt as false on every recomposition and keeps
        // no value between them.
        val bleDebugLogger = MutableStateFlow(false)
        // remember keeps the same lambda instances across recompositions, so the section gets
        // stable arguments.
        val noOpValueChange : ((Boolean) -> Unit) = remember {
            {}
        }
        val noOpClick : (() -> Unit) = remember {
            {}
        }
        val noOpSelection : ((Boolean) -> Unit) = remember {
            {}
        }

        // The arguments are positional, so their order must match DeviceSettingsOther's
        // parameters. Swapped Boolean or handler slots of matching types would still compile.
        DeviceSettingsOther(
            information,
            nicknameState,
            bleDebugLogger,
            onNicknameClicked,
            false,
            noOpValueChange,
            false,
            noOpClick,
            false,
            noOpSelection,
            onFAQClicked,
            onForgetThisDeviceClicked
        )
    }
}

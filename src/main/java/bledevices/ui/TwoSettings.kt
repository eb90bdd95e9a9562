/*
 * Lays out a device settings screen as one top-aligned column with four sections in fixed order:
 * volume, report buttons, test sounds, then the remaining settings. The screen holds no state of
 * its own. Each state flow and callback it receives goes to the section that reads or fires it, so
 * what a section shows depends on the caller's flows.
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
 * Stateless screen: every flow and callback comes from the caller, and null information is
 * handed unchanged to each section.
 */
@Composable
fun TwoSettings(
  information: BleDeviceInformation?,
  volumeState: MutableStateFlow<TalririxDeviceVolume>,
  autostartState: MutableStateFlow<Boolean>,
  reportState: MutableStateFlow<Any?>,
  reportDetailState: MutableStateFlow<Any?>,
  deviceState: MutableStateFlow<String?>,
  onVolumeChanged: (newVolume: TalririxDeviceVolume) -> Unit,
  onBlueButtonClicked: () -> Unit,
  onRedButtonClicked: () -> Unit,
  onPlayTestSoundSpeedCam: () -> Unit,
  onPlayTestSoundIncident: () -> Unit,
  onPlayTestSoundTrafficJam: () -> Unit,
  onPlayTestSoundEmergencyVehicle: () -> Unit,
  onNicknameClicked: () -> Unit,
  onAutostartChanged: (newValue: Boolean) -> Unit,
  onFAQClicked: (BleDeviceInformation?) -> Unit,
  onForgetThisDeviceClicked: (BleDeviceInformation?) -> Unit,
) {
  // Dimensions come from the composition local, so the horizontal padding follows whatever spacing
  // the surrounding theme provides.
  val lDimens = LocalDimensions.current
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = lDimens.spacing.medium),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DeviceSettingsVolume(
      information = information,
      volumeState = volumeState,
      onVolumeChanged = onVolumeChanged,
    )
    // The report state is passed as the blue flow and the detail state as the red flow, matching
    // the blue and red button callbacks beside them.
    DeviceSettingsReport(
      information = information,
      blueStateFlow = reportState,
      redStateFlow = reportDetailState,
      onBlueButtonClicked = onBlueButtonClicked,
      onRedButtonClicked = onRedButtonClicked,
    )
    // This section gets no state flow; it only forwards the four play callbacks.
    DeviceSettingsTestSound(
      information = information,
      onPlayTestSoundSpeedCam = onPlayTestSoundSpeedCam,
      onPlayTestSoundIncident = onPlayTestSoundIncident,
      onPlayTestSoundTrafficJam = onPlayTestSoundTrafficJam,
      onPlayTestSoundEmergencyVehicle = onPlayTestSoundEmergencyVehicle,
    )
    // The five unnamed arguments compile only because each sits at its declared parameter position
    // among the named ones, so reordering them breaks the call. The no-op lambdas are remembered
    // so the same instances are passed on every recomposition.
    DeviceSettingsOther(
      currentConnectedDevice = information,
      nicknameState = deviceState,
      autoStartState = autostartState,
      onNicknameClicked = onNicknameClicked,
      false,
      remember { { _: Boolean -> } },
      false,
      remember { {} },
      true,
      onAutostartChanged = onAutostartChanged,
      onFAQClicked = onFAQClicked,
      onForgetThisDeviceClicked = onForgetThisDeviceClicked,
    )
  }
}

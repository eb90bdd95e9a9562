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
import kotlinx.coroutines.flow.Flow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

/**
 * Stateless screen: every flow and callback comes from the caller, and null information or null
 * flows are handed unchanged to each section.
 */
@Composable
fun TwoSettings(
  information: BleDeviceInformation?,
  volumeState: Flow<Int>?,
  autostartState: Flow<Boolean>?,
  reportState: Flow<Boolean>?,
  reportDetailState: Flow<Array<String?>>?,
  deviceState: Flow<Int>?,
  onVolumeChanged: (newVolume: Int) -> Unit,
  onBlueButtonClicked: () -> Unit,
  onRedButtonClicked: () -> Unit,
  onPlayTestSoundSpeedCam: () -> Unit,
  onPlayTestSoundIncident: () -> Unit,
  onPlayTestSoundTrafficJam: () -> Unit,
  onPlayTestSoundEmergencyVehicle: () -> Unit,
  onNicknameClicked: () -> Unit,
  onAutostartChanged: (newValue: Boolean) -> Unit,
  onFAQClicked: (String) -> Unit,
  onForgetThisDeviceClicked: (BleDeviceInformation) -> Unit,
) {
  val lDimens = LocalDimensions.current
  // Sections stack top to bottom in call order, so reordering these calls reorders the screen.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = lDimens.spacing.medium),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DeviceInfoSection(
      information = information,
      volumeState = volumeState,
      onVolumeChanged = onVolumeChanged,
    )
    DeviceSettingsReport(
      information = information,
      reportState = reportState,
      reportDetailState = reportDetailState,
      onBlueButtonClicked = onBlueButtonClicked,
      onRedButtonClicked = onRedButtonClicked,
    )
    DeviceSoundSection(
      information = information,
      onPlayTestSoundSpeedCam = onPlayTestSoundSpeedCam,
      onPlayTestSoundIncident = onPlayTestSoundIncident,
      onPlayTestSoundTrafficJam = onPlayTestSoundTrafficJam,
      onPlayTestSoundEmergencyVehicle = onPlayTestSoundEmergencyVehicle,
    )
    // The unnamed arguments fill fixed parameter slots after onNicknameClicked and must keep this
    // position; remember keeps the no-op lambdas identical across recompositions.
    DeviceSettingsOther(
      information = information,
      deviceState = deviceState,
      autostartState = autostartState,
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

/*
 * Hosts the service-vehicle warning settings inside the SettingsDorneDor wrapper, which shares one
 * scroll state with the content. The wrapper reports its measured size into footerSize. The pro
 * status is passed both as the wrapper's hidden flag and as the content's isEnabled.
 */
package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState as ServiceVehicleWarningUIState
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState

@Composable
fun SettingsWarningsServiceVehicle(
  modifier: Modifier = Modifier,
  onToggleWarning: (SignalScreens, Boolean) -> Unit,
  onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
  onPlayTestSound: (SignalScreens) -> Unit,
  onDorneDorClicked: () -> Unit,
  onUserIsScrolling: (Boolean) -> Unit,
  warningState: ServiceVehicleWarningUIState,
  state: WarningsSettingsUIState,
  isPro: Boolean = rememberIsPro().value
) {
  val scrollState = rememberScrollState()
  // Stays at IntSize.Zero until the wrapper first reports a size through onPositioned.
  val footerSize = remember { mutableStateOf(IntSize.Zero) }
  // Runs on every composition. Reading scrollState.value here recomposes on scroll, so the
  // callback receives true once the list leaves the top.
  onUserIsScrolling(scrollState.value > 0)

  // ServiceVehicleContent returns a function, which is invoked with the content lambda's scope as
  // its receiver.
  SettingsDorneDor(
    config = rememberSettingsDorneDorState().value,
    onDorneDorClicked = onDorneDorClicked,
    onPositioned = remember { { footerSize.value = it } },
    hidden = isPro,

    scrollState = scrollState,
    content = {
      ServiceVehicleContent(
        modifier = modifier,
        scrollState = scrollState,
        warningState = warningState,
        onToggleWarning = onToggleWarning,
        onDorneDorClicked = onDorneDorClicked,
        isEnabled = isPro,
        onToggleSound = onToggleSound,
        state = state,
        onPlayTestSound = onPlayTestSound
      ).invoke(this)

    }
  )
}

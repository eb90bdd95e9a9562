package app.incident.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.ui.compose3.spacing
import app.core.coroutines.dpToPx
import app.ui.composables3.TextItem
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import content.presentation.readThemeColor
import app.compose.units.pxToDp
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import app.incident.screens.SettingsWarningsComposables3 as IncidentIcons
import warningui.soundSignalSelector

/**
 * Lists the incident signal types; tapping a row plays the test sound for that row's SignalScreens
 * value.
 */
@Composable
private fun BoxScope.SettingsWarningsIncidentsContent(
  modifier: Modifier,
  scrollState: ScrollState,
  showSoundControls: Boolean,
  warningState: BasicWarningUIState,
  onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
  onDorneDorClicked: () -> Unit,
  soundEnabled: Boolean,
  context: Context,
  onPlayTestSound: (SignalScreens) -> Unit,
  footerSize: MutableState<IntSize>
) {
  // The whole screen scrolls as one column. It ends in a spacer of max(70dp, 56dp + footer
  // height), so a 40dp footer gives 96dp and no footer gives 70dp.
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(color = readThemeColor())
      .padding(horizontal = spacing)
      .verticalScroll(scrollState),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Menu items for different signal types
    Column(
      modifier = Modifier.roundedClip(),
      verticalArrangement = Arrangement.spacedByTheme(),
      horizontalAlignment = Alignment.Start
    ) {
      val stringResourceLocale = stringResourceLocale(R.string.common_service_vehicles)
      // Row order here sets the on-screen order of the types, and each row's onClick must keep its
      // own SignalScreens value.
      TextItem(
        title = stringResourceLocale,
        icon = IncidentIcons.hazardIntroLambda,
        onClick = { onPlayTestSound(SignalScreens.SERVICE_VEHICLES) }
      )
      TextItem(
        title = stringResourceLocale(R.string.accidents),
        icon = IncidentIcons.wrongWayLambda,
        onClick = { onPlayTestSound(SignalScreens.ACCIDENTS) }
      )
      TextItem(
        title = stringResourceLocale(R.string.report_person_on_road),
        icon = IncidentIcons.hazardTrafficLambda,
        onClick = { onPlayTestSound(SignalScreens.PERSON_ON_ROAD) }
      )
      TextItem(
        title = stringResourceLocale(R.string.report_stationary),
        icon = IncidentIcons.bridgeLambda,
        onClick = { onPlayTestSound(SignalScreens.STATIONARY_VEHICLE) }
      )
      TextItem(
        title = stringResourceLocale(R.string.report_slippery_road),
        icon = IncidentIcons.bumpyRoadLambda,
        onClick = { onPlayTestSound(SignalScreens.SLIPPERY_ROAD) }
      )
      TextItem(
        title = stringResourceLocale(R.string.report_obstacle),
        icon = IncidentIcons.warningsListLambda,
        onClick = { onPlayTestSound(SignalScreens.OBSTACLE) }
      )
      TextItem(
        title = stringResourceLocale(R.string.road_closures),
        icon = IncidentIcons.sharedWarningsLambda,
        onClick = { onPlayTestSound(SignalScreens.ROAD_CLOSURES) }
      )
      TextItem(
        title = stringResourceLocale(R.string.other),
        icon = IncidentIcons.incidentsLambda,
        onClick = { onPlayTestSound(SignalScreens.OTHER_INCIDENTS) }
      )
    }
    // The sound selector is only shown when showSoundControls is true. Its test-sound action opens
    // the pro flow through onDorneDorClicked, not onPlayTestSound.
    if (showSoundControls) {
      // The selector reports only screen and enabled; the current warningState.soundSignal is
      // added as the third argument.
      soundSignalSelector(
        modifier = Modifier,
        onToggleSound = { screen: SignalScreens, enabled: Boolean ->
          onToggleSound(
            screen,
            enabled,
            warningState.soundSignal
          )
        },
        onPlayTestSound = { onDorneDorClicked() },
        isEnabled = soundEnabled,
        soundSignal = warningState.soundSignal
      )
    }
    // Keeps the last items reachable above the footer banner
    Spacer(
      modifier = Modifier.height(
        pxToDp(
          maxOf(
            dpToPx(70, context),
            dpToPx(56, context) + footerSize.value.height
          ).toInt()
        )
      )
    )
  }
}

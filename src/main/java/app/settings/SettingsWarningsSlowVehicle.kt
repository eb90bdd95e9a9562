/*
 * Renders the slow-moving-vehicle warning settings as one scrollable column driven by two state
 * flows of WarningsSettingsViewModel. The header switch turns the feature on or off. The
 * self-warning switch and the sound selector appear only while slowVehicleState.isEnabled is true.
 * Each user action goes to the view model, and the state it emits recomposes the screen. The
 * test-sound button is disabled while settingsState reports a sound playing, and the scroll
 * position is reported to the caller on recomposition.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import nl.talririx.models.enums.SignalScreens
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import app.ui.compose3.roundedClip
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import language.stringResourceLocale
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.PlaySoundText
import settings.warnings.SoundSignalSelector
import theme3.FMXTheme
import ui.listitem.ComposableHeaderItem
import ui.listitem.switchItemWithColors

@Composable
fun SettingsWarningsSlowVehicle(
    warningsSettingsViewModel: WarningsSettingsViewModel,
    modifier: Modifier = Modifier,
    onScrollChanged: (Boolean) -> Unit
) {
    // Remembered so the scroll offset survives recomposition; both verticalScroll and the
    // onScrollChanged check read this same state.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // collectAsState turns each flow into Compose state, so every emission recomposes the code
        // that reads it; reading scrollState.value below also makes scrolling recompose this
        // scope.
        val slowVehicleState by warningsSettingsViewModel.slowVehicleStateFlow.collectAsState()
        val settingsState by warningsSettingsViewModel.settingsStateFlow.collectAsState()

        // Trigger the onScrollChanged callback when the scrolled distance is larger than 0.
        onScrollChanged(scrollState.value > 0)


            // Handlers are remembered with the view model as key, so a new lambda is built only
            // when that instance changes; the new checked value is ignored, because the view model
            // flips the setting itself.
            ComposableHeaderItem(
                modifier = Modifier.roundedClip(),
                content = { },
                title = stringResourceLocale(R.string.slow_moving_vehicle_warnings_settings),
                toggleable = true,
                checked = slowVehicleState.isEnabled,
                onCheckedChange = remember(warningsSettingsViewModel) { {warningsSettingsViewModel.toggleSlowVehicleWarnings() } },
                onClick = null,
                enabled = true
            )

            // While the feature is off, these options leave composition entirely rather than
            // showing as disabled.
            if (slowVehicleState.isEnabled) {
                // As with the header, the switch's new value is not passed on; setWarnOnSelf is
                // called without it.
                switchItemWithColors(
                    modifier = Modifier
                        .padding(
                            top = FMXTheme.dimensions.list.top,
                        )
                        .roundedClip(),
                    text = stringResourceLocale(R.string.warn_when_driving_slow),
                    switchIsChecked = slowVehicleState.warnOnSelf,
                    onSwitchChanged = remember(warningsSettingsViewModel) { {warningsSettingsViewModel.setWarnOnSelf() } },
                    isLast = false
                )

                // Single-choice selection; onChange drops its first argument and forwards only the
                // chosen sound signal.
                SoundSignalSelector(
                    modifier = Modifier,
                    types = slowVehicleState.soundSignal,
                    isMultiToggle = false,
                    onChange = remember(warningsSettingsViewModel) { { _, soundSignal -> warningsSettingsViewModel.setSoundSignal(soundSignal) } }
                )
            }


        // Shown whether or not the feature is enabled, and reflects only whether a test sound is
        // currently playing.
        PlaySoundText(modifier = Modifier
            .padding(
                top = ThemeUtils.getSpacing(),
                bottom = ThemeUtils.getSpacing()
            )
            .align(Alignment.CenterHorizontally), isTestingSound = settingsState.isPlayingTestSound)

        // Cannot be pressed again until isPlayingTestSound turns false; the SLOW_MOVING_VEHICLE
        // screen value tells the view model which screen's sound to play.
        FilledButtonText(
            modifier = Modifier
                .semantics(mergeDescendants = false) {}
                .align(Alignment.CenterHorizontally),
            colors = ButtonRole.Selected,
            elevation = ButtonColors2.ActionButtonElevation,
            enabled = !settingsState.isPlayingTestSound,
            onClick = remember(warningsSettingsViewModel) { { warningsSettingsViewModel.playTestSound(SignalScreens.SLOW_MOVING_VEHICLE) } },
            text = stringResourceLocale(id = R.string.play_selected_sound)
        )

        Spacer(modifier = Modifier.height(70.dp))
    }

}

package app.incident.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.components.FmxButton
import app.ui.components.button.ButtonIcon
import app.ui.buttons.ButtonStyle
import app.ui.compose3.roundedClip as settingsItem
import app.ui.settings.SettingsSignalToggle
import app.ui.compose3.settingsBackgroundColor
import app.ui.settingsstyle.settingsBottomPadding
import app.ui.compose3.settingsHorizontalPadding
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.SoundSignalSelector
import settings.warnings.TestSoundStatus
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState
import theme3.FMXTheme

/**
 * Holds every value the screen needs, so invoke can be passed as the banner's content.
 */
class SettingsDorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val warning: BasicWarningUIState,
    private val onToggleOnApproach: (SignalScreens, Boolean) -> Unit,
    private val onDorneDorClicked: () -> Unit,
    private val enabled: Boolean,
    private val signalContent: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val state: WarningsSettingsUIState,
    private val onPlayTestSound: (SignalScreens) -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope) {

        // Background comes before padding, so the colour also fills the side padding. Scrolling is
        // applied last, inside the padding.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(settingsBackgroundColor())
                .padding(horizontal = settingsHorizontalPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top
        ) {
            // Each change is reported together with this warning's signalScreen, so one callback
            // can serve several warnings.
            SettingsSignalToggle(
                Modifier.settingsItem(),
                { checked: Boolean -> onToggleOnApproach(warning.signalScreen, checked) },
                { onDorneDorClicked() },
                listOf(EmergencyVehicleComposables.signalIcon),
                stringResource(
                    R.string.description_signal_format_1,
                    stringResource(R.string.a_safety_vehicles)
                ),
                true,
                enabled,
                warning.isActive
            )
            // The signal selector is only shown while the warning is switched on
            if (warning.isActive) {
                // Adds the warning's current alertSignalType as the third argument to every
                // selector change.
                SoundSignalSelector(
                    Modifier,
                    { screen: SignalScreens, value: Boolean ->
                        signalContent(screen, value, warning.alertSignalType)
                    },
                    { onDorneDorClicked() },
                    enabled = enabled,
                    isSoundOn = warning.isSoundOn,
                    alertSignalType = warning.alertSignalType
                )
            }
            // Only shows the playback flag. Playback itself is started by the button below.
            TestSoundStatus(
                Modifier
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = settingsBottomPadding())
                    .align(Alignment.CenterHorizontally),
                state.isPlayingTestSound
            )
            // Receives the negated playing flag, so the button's state flips while a test sound
            // plays. The fixed description gives the button an accessible name.
            FmxButton(
                Modifier
                    .semantics { contentDescription = "play test sound button" }
                    .align(Alignment.CenterHorizontally),
                ButtonIcon.Play,
                ButtonStyle.Secondary,
                !state.isPlayingTestSound,
                { onPlayTestSound(warning.signalScreen) },
                content = EmergencyVehicleComposables.testSoundButtonContent
            )
        }
    }
}

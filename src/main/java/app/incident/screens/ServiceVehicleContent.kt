package app.incident.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButton
import header.ComposableHeaderItem
import app.ui.compose3.roundedClip as settingsItem
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.getSpacing
import theme.getFontSize
import theme.getThemeColor
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState
import warnings.playSoundText
import warnings.svelte
import theme3.FMXTheme

/**
 * Holds all callbacks and state for one warning screen, so invoke can draw the column without any
 * further parameters.
 */
class ServiceVehicleContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val warningState: BasicWarningUIState,
    private val onToggleWarning: (SignalScreens, Boolean) -> Unit,
    private val onDorneDorClicked: () -> Unit,
    private val isEnabled: Boolean,
    private val onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val state: WarningsSettingsUIState,
    private val onPlayTestSound: (SignalScreens) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Scrolls with the same ScrollState the banner gets, so the offset reported upward matches
        // what the user sees.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(getThemeColor())
                .padding(horizontal = getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val headerModifier = Modifier.settingsItem()
            val serviceVehicleComposables = listOf(previewTexts)
            val title = stringResourceLocale(R.string.show_service_vehicle_text)
            val isSoundEnabled = warningState.isEnabled
            // Every callback here sends warningState.signalScreen, so the same content serves any
            // BasicWarningUIState passed in.
            ComposableHeaderItem(
                modifier = headerModifier,
                onToggleWarning = { enabled -> onToggleWarning(warningState.signalScreen, enabled) },
                onDorneDorClicked = { onDorneDorClicked() },
                composables = serviceVehicleComposables,
                title = title,
                isEnabled = true,
                showInfoToUpgradeToPro = isEnabled,
                canBeEnabled = isSoundEnabled,
            )

            // Sound options are only offered while the warning itself is on
            if (warningState.isEnabled) {
                val canBeLoud = warningState.soundSignalCanBeLoud
                val canBeVibrated = warningState.soundSignal
                // Each sound toggle is forwarded with the warning's signalScreen and the chosen
                // AlertSignalTypes.
                svelte(
                    modifier = Modifier,
                    onToggle = { enabled: Boolean, alertSignalType: AlertSignalTypes ->
                        onToggleSound(
                            warningState.signalScreen,
                            enabled,
                            alertSignalType
                        )
                    },
                    onDorneDorClicked = { onDorneDorClicked() },
                    enabled = isEnabled,
                    enabledLoudSound = canBeLoud,
                    enableAlarmSound = canBeVibrated,
                )
            }

            // Shows text about the test sound, driven by state.isPlayingTestSound.
            playSoundText(
                modifier = Modifier
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = getFontSize())
                    .align(Alignment.CenterHorizontally),
                isPlayingTestSound = state.isPlayingTestSound
            )

            FilledButton(
                modifier = Modifier
                    .semantics {
                        // Keeps test tags from being exposed as Android resource ids for this
                        // button.
                        testTagsAsResourceId =
                            false
                    }
                    .align(Alignment.CenterHorizontally),
                role = ButtonRole.Selected,
                colors = ButtonColors2.ActionButtonElevation,
                isSelectable = !state.isPlayingTestSound,
                onClick = { onPlayTestSound(warningState.signalScreen) },
                text = {
                    Text(text = stringResourceLocale(R.string.settings_warnings_play_test_sound))
                },
            )
        }
    }
}

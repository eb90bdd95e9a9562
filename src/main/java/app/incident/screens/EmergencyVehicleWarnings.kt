/*
 * Composes the emergency vehicle warning settings screen by wrapping a SettingsDorneDorContent in
 * a SettingsDorneDor container. One scroll state is shared between the container and the content.
 * The caller's callbacks and UI states go to the content unchanged. The enabled flag defaults to
 * the remembered pro status and is also passed as the container's hidden flag.
 */
package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState

/**
 * enabled is read from rememberIsPro() only when the caller leaves it out, and drives both hidden
 * and the content's enabled flag.
 */
@Composable
fun EmergencyVehicleWarnings(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: BasicWarningUIState,
    state: WarningsSettingsUIState,
    enabled: Boolean = rememberIsPro().value,
) {
    val scrollState = rememberScrollState()
    // Holds the size reported through onPositioned and is remembered, so it survives
    // recomposition.
    var viewSize by remember { mutableStateOf(IntSize.Zero) }

    // Reading scrollState.value during composition makes this function recompose when the offset
    // changes, so it reports again: true at any offset above 0, false only at the top.
    onUserIsScrolling(scrollState.value > 0)

    val animatedDorneDorState by rememberSettingsDorneDorState()

    // The content is built as a SettingsDorneDorContent object and invoked with the content
    // lambda's receiver, so the same scrollState serves this container and the content inside it.
    SettingsDorneDor(
        config = animatedDorneDorState,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { viewSize = it },

        hidden = enabled,
        scrollState = scrollState,
        content = {
            SettingsDorneDorContent(
                modifier = modifier,
                scrollState = scrollState,
                warning = warningState,
                onToggleOnApproach = onToggleWarning,
                onDorneDorClicked = onDorneDorClicked,
                enabled = enabled,
                signalContent = onToggleSound,
                state = state,
                onPlayTestSound = onPlayTestSound,
            ).invoke(this)

        },
    )
}

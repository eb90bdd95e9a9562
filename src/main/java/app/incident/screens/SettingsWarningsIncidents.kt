/*
 * Lays out the incident warning settings inside a SettingsDorneDor container that shares one
 * scroll state with the inner content. The container reports its measured size into heightState,
 * which the content receives as footerSize. The caller learns on each recomposition whether the
 * list is scrolled away from the top. soundEnabled, by default taken from rememberIsPro, goes to
 * the container as hidden and to the content unchanged.
 */
@file:JvmName("SettingsWarningsIncidents")

package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

import app.settings.navigation.NavItem
import app.ui.prostatus.rememberIsPro
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel

@Composable
fun SettingsWarningsIncidents(
    modifier: Modifier = Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    onToggleSound: (screen: SignalScreens, isEnabled: Boolean, type: AlertSignalTypes) -> Unit,
    onDorneDorClicked: () -> Unit,
    warningState: WarningsSettingsViewModel.IncidentWarningUIState,
    showSoundControls: Boolean,
    soundEnabled: Boolean = rememberIsPro().value,
    onScreenStateChanged: (NavItem) -> Unit,
    ) {
    val scrollState = rememberScrollState()
    // Starts at IntSize.Zero, so the content gets a zero footer size until the container's first
    // onPositioned callback writes a measured size.
    val heightState: MutableState<IntSize> = remember {
        mutableStateOf(IntSize.Zero)
    }
    // Reading scrollState.value during composition makes this function recompose as the offset
    // changes, so the flag becomes true once the offset passes 0 and false again back at the top.
    onUserIsScrolling(scrollState.value > 0)

    val context = LocalContext.current
    val settingsBannerAnimationState = rememberSettingsDorneDorState().value
    SettingsDorneDor(
        onPositioned = { size ->
            heightState.value = size
        },
        config = settingsBannerAnimationState,
        hidden = soundEnabled,
        onDorneDorClicked = onDorneDorClicked,
        scrollState = scrollState
    ) {
        // Because of the ?.let, a screen for which incidentWarningItem returns null is dropped
        // rather than passed to onScreenStateChanged.
        SettingsWarningsIncidentsContent(
            modifier = modifier,
            scrollState = scrollState,
            showSoundControls = showSoundControls,
            warningState = warningState,
            onToggleSound = onToggleSound,
            onDorneDorClicked = onDorneDorClicked,
            soundEnabled = soundEnabled,
            context = context,
            onPlayTestSound = { screen -> incidentWarningItem(screen)?.let(onScreenStateChanged) },
            footerSize = heightState

        )
    }


}

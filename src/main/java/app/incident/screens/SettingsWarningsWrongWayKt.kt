/*
 * Hosts the wrong-way warning settings screen. It owns the scroll state and a remembered size,
 * reports on each composition whether the user has scrolled, and wraps the inner content in
 * SettingsDorneDor. The caller's callbacks and states are passed unchanged to an inner overload.
 */
@file:JvmName("SettingsWarningsWrongWayKt")

package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState
import settings.warnings.WarningsSettingsViewModel.WrongWayWarningUIState

/**
 * isEnabled defaults to the pro status; the same value is passed to SettingsDorneDor as hidden and
 * down to the content.
 */
@Composable
fun SettingsWarningsWrongWay(
    modifier: Modifier = Modifier,
    onToggleOnApproach: (SignalScreens, Boolean) -> Unit,
    onToggleOnSelf: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: WrongWayWarningUIState,
    state: WarningsSettingsUIState,
    isEnabled: Boolean = rememberIsPro().value
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Starts at 0x0 and is replaced by the size that onPositioned reports; the same state object
    // is handed to the inner content.
    val showPin = remember {
        mutableStateOf(IntSize(0, 0))
    }

    // Runs on every recomposition, and because it reads scrollState.value it is called again as
    // scrolling changes: 0 reports false, and 12 reports true.
    onUserIsScrolling(scrollState.value > 0)

    val bannerState = rememberSettingsDorneDorState().value

    SettingsDorneDor(
        config = bannerState,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { size: IntSize -> showPin.value = size },
        hidden = isEnabled,
        scrollState = scrollState,
    ) {
        // Positional arguments, so their order must match the parameter order of this overload.
        SettingsWarningsWrongWay(
            modifier,
            scrollState,
            onDorneDorClicked,
            state,
            onPlayTestSound,
            context,
            warningState,
            onToggleOnApproach,
            isEnabled,
            onToggleOnSelf,
            showPin
        )

    }
}

/*
 * Composes the railway crossing warning settings screen inside a SettingsDorneDor container. It
 * hands a SettingsWarningsRailwayCrossingContent the caller's callbacks, the warning state, the
 * Android context and one shared scroll state. The container reports its size through
 * onPositioned, and that size is kept in remembered state and passed on as the content's
 * bannerSize. The enabled flag hides the container and, inverted, locks the content.
 */
package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

@Composable
fun RailwayCrossingWarnings(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onTogglePin: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: BasicWarningUIState,
    enabled: Boolean = rememberIsPro().value,
) {
    val scrollState = rememberScrollState()
    // Kept as the MutableState holder rather than a delegated value, so the content receives the
    // holder itself and can read each later size written by onPositioned.
    val viewSize = remember { mutableStateOf(IntSize.Zero) }

    // Runs on every composition and reads scrollState.value, so this function recomposes as the
    // offset changes and reports true once it moves past 0.
    onUserIsScrolling(scrollState.value > 0)

    val animatedDorneDorState by rememberSettingsDorneDorState()
    // LocalContext.current can only be read inside a composable, so it is read here and passed
    // down as a plain value.
    val context = LocalContext.current
    // isLocked is the inverse of enabled: with the default, a pro user gets hidden = true and
    // isLocked = false.
    SettingsDorneDor(
        config = animatedDorneDorState,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { size -> viewSize.value = size },
        hidden = enabled,
        scrollState = scrollState,
        content = {
            SettingsWarningsRailwayCrossingContent(
                modifier = modifier,
                scrollState = scrollState,
                warningState = warningState,
                onToggleWarning = onToggleWarning,
                onPlayTestSound = onPlayTestSound,
                onInfoClick = onDorneDorClicked,
                isLocked = !enabled,
                onToggleSound = onToggleSound,
                context = context,
                bannerSize = viewSize,

            )
        },
    )
}

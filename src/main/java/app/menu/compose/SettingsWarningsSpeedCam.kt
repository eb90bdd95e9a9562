/*
 * Builds the speed camera warnings settings screen by wrapping SpeedCamWarningsContent in a
 * SettingsDorneDor banner that shares its scroll state. The banner reports its measured size into
 * remembered state that is handed to the content. Each composition reports whether the screen is
 * scrolled, and all other callbacks and state pass straight through.
 */
package app.menu.compose

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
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
fun SettingsWarningsSpeedCam(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleOnlyWhenTooFast: (SignalScreens, Boolean) -> Unit,
    onTogglePin: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.SpeedCamWarningUIState,
    isPro: Boolean = rememberIsPro().value,
) {
    val scrollState = rememberScrollState()
    // Holds 0x0 until the banner's first onPositioned report; the remembered setter lambda below
    // keeps one instance across recompositions.
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Reading scrollState.value during composition makes this recompose as the offset changes:
    // offset 0 reports false, and any offset of 1 or more reports true.
    onUserIsScrolling(scrollState.value > 0)
    val dorneDorState = rememberSettingsDorneDorState()
    val context = LocalContext.current
    // The banner is hidden whenever isPro is true.
    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = remember { { size: IntSize -> bannerSize.value = size } },
        hidden = isPro,
        scrollState = scrollState,
    ) {
        SpeedCamWarningsContent(
            modifier,
            scrollState,
            isPro,
            warningState,
            onToggleWarning,
            onPlayTestSound,
            onDorneDorClicked,
            onToggleSound,
            onToggleOnlyWhenTooFast,
            onScreenStateChanged,
            context,
            bannerSize,
        )
    }
}

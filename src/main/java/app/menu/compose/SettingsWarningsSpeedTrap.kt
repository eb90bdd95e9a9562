/*
 * Builds the speed trap warnings settings screen the same way: SpeedTrapWarningsContent sits
 * inside a SettingsDorneDor banner that shares one scroll state. The banner's measured size flows
 * into remembered state that the content receives, and the scrolled flag is reported on each
 * composition.
 */
package app.menu.compose

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel

@Composable
fun SettingsWarningsSpeedTrap(
    modifier: Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    onWarningEnabledToggled: (Boolean) -> Unit,
    onTogglePin: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onWarningSoundToggled: (SignalScreens, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    isEnabled: Boolean,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
) {
    val scrollState = rememberScrollState()
    // Stays 0x0 until SettingsDorneDor first calls onPositioned with its measured size.
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Scroll offset 0 reports false; any positive offset reports true.
    onUserIsScrolling(scrollState.value > 0)
    val dorneDorState = rememberSettingsDorneDorState()
    val context = LocalContext.current
    // The banner's visibility here follows isEnabled: it is hidden while isEnabled is true.
    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = remember { { size: IntSize -> bannerSize.value = size } },
        hidden = isEnabled,
        scrollState = scrollState,
    ) {
        SpeedTrapWarningsContent(
            modifier,
            scrollState,
            isEnabled,
            warningState,
            onWarningEnabledToggled,
            onPlayTestSound,
            onDorneDorClicked,
            onWarningSoundToggled,
            context,
            bannerSize,
        )
    }
}

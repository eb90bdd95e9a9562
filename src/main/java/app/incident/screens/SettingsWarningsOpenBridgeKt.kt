/*
 * Composes the warnings settings screen inside a banner container. The banner and its content
 * share one scroll state, and the banner's measured size is tracked and passed to the content.
 */
@file:JvmName("SettingsWarningsOpenBridgeKt")

package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.ui.prostatus.rememberIsPro
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel

/**
 * isPro defaults to the remembered pro status; when true, the banner is hidden.
 */
@Composable
fun SettingsWarningsOpenBridge(modifier: Modifier = Modifier, onToggleWarning: (SignalScreens, Boolean) -> Unit, onTogglePin: (SignalScreens, Boolean) -> Unit, onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit, onPlayTestSound: (SignalScreens) -> Unit, onDorneDorClicked: () -> Unit, updateShowScrollBar: (Boolean) -> Unit, warningState: WarningsSettingsViewModel.BasicWarningUIState, isPro: Boolean = rememberIsPro().value) {
    // Reading this state's value below makes the composable recompose as the list scrolls, so the
    // caller is told again after each scroll change.
    val scrollState = rememberScrollState()
    // Holds zero size until the banner reports its size through onPositioned, and is remembered so
    // it survives recomposition.
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // The scroll bar is shown once the list has moved away from the top.
    updateShowScrollBar.invoke(scrollState.value > 0)
    val bannerState = rememberSettingsDorneDorState()
    val context = LocalContext.current
    val bannerStateValue = bannerState.value
    // Remembered so the banner gets the same lambda on every recomposition; the size it writes is
    // then handed to the content.
    val onBannerSizeChanged: (IntSize) -> Unit = remember { { bannerSize.value = it } }
    SettingsDorneDor(config = bannerStateValue, onDorneDorClicked = onDorneDorClicked, onPositioned = onBannerSizeChanged, hidden = isPro, scrollState = scrollState) {
        SettingsDorneDorLambda(modifier, scrollState, warningState, onToggleWarning, onPlayTestSound, onDorneDorClicked, isPro, onToggleSound, context, bannerSize).invoke(this)

    }
}

/*
 * Shows the traffic-jam warnings settings screen: an empty, vertically scrolling column inside
 * SettingsDorneDor, with padding and 32 dp spacing. One scroll state is shared by the column and
 * SettingsDorneDor, and its offset is reported through onScrollChanged. SettingsDorneDor sends its
 * measured size back into bottomBarSize. The enabled flag decides whether SettingsDorneDor is
 * hidden.
 */
@file:JvmName("SettingsWarningsTrafficJamKt")

package app.compose.signals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro as rememberEnabledState
import settings.warnings.WarningsSettingsViewModel
import nl.talririx.models.enums.SignalScreens

@Composable
fun SettingsWarningsTrafficJam(
    modifier: Modifier = Modifier,
    onScrollChanged: (scrolled: Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onToggleWarning: (screen: SignalScreens, checked: Boolean) -> Unit,
    onToggleSignalAtBeginning: (screen: SignalScreens, checked: Boolean) -> Unit,
    onToggleSignalAtEnd: (screen: SignalScreens, checked: Boolean) -> Unit,
    onPlayTestSound: (signalType: SignalScreens, stop: Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.TrajectoryWarningUIState,
    state: WarningsSettingsViewModel.WarningsSettingsUIState,
    enabled: Boolean = rememberEnabledState().value
) {
    val innerNestedScrollState = rememberScrollState()
    // This runs during composition and reads state, so each change in the scroll offset recomposes
    // and reports again: false at offset 0, and true once the column has moved by a single pixel.
    onScrollChanged(innerNestedScrollState.value > 0)

    // Kept across recompositions by remember, and 0x0 until SettingsDorneDor first reports a size
    // through onPositioned.
    val bottomBarSize = remember { mutableStateOf(IntSize(0, 0)) }
    val progress = rememberSettingsDorneDorState()
    val pagerState = rememberPagerState {
        0
    }
    val coroutineScope = rememberCoroutineScope()

    // The enabled flag goes straight to hidden, so true hides this element, and the default comes
    // from rememberEnabledState.
    SettingsDorneDor(
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { bottomBarSize.value = it },
        config = progress.value,
        hidden = enabled,
        scrollState = innerNestedScrollState,
    ) {
        // The column scrolls with the same state that SettingsDorneDor receives, so both see one
        // offset.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(innerNestedScrollState),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
        }
    }
}

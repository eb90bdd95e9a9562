/*
 * Builds the basic warning settings screen and renders WarningsBorderContent as the content of
 * SettingsDorneDor. A scroll state, a modal bottom sheet state, a coroutine scope and a saveable
 * showSheet flag are created here and handed to that content. The banner reports its measured size
 * through onPositioned into currentFlowState, which the content reads as panSize. The scroll
 * position is reported upward during composition. The subtext string is chosen by whether the
 * sound signal is SILENT.
 */
package app.composables2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.ui.prostatus.rememberIsPro
import app.settings.navigation.NavItem
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsWarningsBorder(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onDorneDorClicked: () -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    enabled: Boolean = rememberIsPro().value,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
) {
    val scrollState = rememberScrollState()
    // Runs during composition, so it fires on each recomposition that reads scrollState.value; 0
    // means the top, anything above 0 means scrolled.
    if (scrollState.value > 0) {
        onUserIsScrolling(true)
    } else {
        onUserIsScrolling(false)
    }

    // skipPartiallyExpanded sends the sheet straight to fully expanded, and a confirmValueChange
    // that always returns true never vetoes a state change.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // The banner's measured size. Plain remember, so this resets on configuration change.
    // showSheet below is saveable and survives it.
    val currentFlowState = remember { mutableStateOf(IntSize(0, 0)) }
    val showSheet = rememberSaveable { mutableStateOf(false) }
    val bannerState = rememberSettingsDorneDorState()

    // For example, SILENT picks subtextSignalSettingsExtraShort, and every other signal type picks
    // subtextSignalSettingsShort.
    val subtext =
        if(warningState.soundSignal == AlertSignalTypes.SILENT)
            stringResource(R.string.subtextSignalSettingsExtraShort)
        else
            stringResource(R.string.subtextSignalSettingsShort)

    // WarningsBorderContent(...) returns a function, which is then applied to this, the receiver
    // of the content lambda.
    SettingsDorneDor(
        config = bannerState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { currentFlowState.value = it },
        hidden = enabled,
        scrollState = scrollState,
        content = {
            WarningsBorderContent(
                modifier = modifier,
                scroll = scrollState,
                viewModel = sheetState,
                rem = coroutineScope,
                viewModel_det = showSheet,
                basicWarningUIState = warningState,
                toggleSignalCallback = onToggleWarning,
                isLoading = enabled,
                titleText = subtext,
                c = context,
                onSignalChange = onToggleSound,
                volumeCallback = onScreenStateChanged,
                callback = onPlayTestSound,
                panSize = currentFlowState,
                action = onDorneDorClicked)(this)
        },
    )
}

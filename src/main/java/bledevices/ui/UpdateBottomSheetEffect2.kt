package bledevices.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun UpdateBottomSheetEffect2(
    coroutineScope: CoroutineScope,
    viewModel: DeviceSettingsUpdateBottomSheetViewModel,
    sheetState: ModalBottomSheetState,
) {
    // The reset runs before the sheet hides, and launch returns without waiting for either step.
    coroutineScope.launch {
        viewModel.reset()
        sheetState.hide()
    }
}

/** The effect that resets the update and hides the sheet, as the LaunchedEffect block the update sheet remembers. */
internal fun UpdateBottomSheetEffect2(
    coroutineScope: CoroutineScope,
    viewModel: DeviceSettingsUpdateBottomSheetViewModel,
    sheetState: ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") continuation: Nothing?,
): suspend CoroutineScope.() -> Unit = { UpdateBottomSheetEffect2(coroutineScope, viewModel, sheetState) }

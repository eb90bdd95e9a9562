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

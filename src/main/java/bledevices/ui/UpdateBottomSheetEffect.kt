package bledevices.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun UpdateBottomSheetEffect(coroutineScope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState) {
    // show() suspends until the animation ends, so it runs in the scope and this returns at once.
    coroutineScope.launch {
        modalBottomSheetState.show()
    }
}

/** The effect that shows the sheet, as the LaunchedEffect block the update sheet remembers. */
internal fun UpdateBottomSheetEffect(
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") continuation: Nothing?,
): suspend CoroutineScope.() -> Unit = { UpdateBottomSheetEffect(coroutineScope, modalBottomSheetState) }

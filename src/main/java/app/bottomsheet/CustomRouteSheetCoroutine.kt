package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomRouteSheetCoroutine(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    // Shows the sheet in the captured scope, not in the caller's scope
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // invoke returns right after launching, before the show animation completes.
        scope.launch {
            sheetState.show()
        }
    }
}

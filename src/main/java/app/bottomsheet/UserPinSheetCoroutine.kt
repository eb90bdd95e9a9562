package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserPinSheetCoroutine(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    // Shows the sheet in the captured scope, not in the caller's scope
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // launch returns at once, so invoke finishes before the sheet has finished showing.
        scope.launch {
            sheetState.show()
        }
    }
}

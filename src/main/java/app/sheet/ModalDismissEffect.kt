/*
 * Dismisses a modal sheet only when its bottom sheet state is idle and its current detent is
 * PointerSignal.Hidden. It passes the sheet state, dismiss handler and visibility state on to
 * dismissModalSheet.
 */
package app.sheet

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ModalDismissEffect(
    private val sheetState: SheetState,
    private val dismissHandler: DismissHandler,
    private val visibleState: State<() -> Unit>,
) {
    suspend fun CoroutineScope.dismissIfHidden() {
        if (sheetState.bottomSheetState.isIdle &&
            sheetState.bottomSheetState.currentDetent == PointerSignal.Hidden
        ) {
            dismissModalSheet(sheetState, dismissHandler, visibleState)
        }
    }
}

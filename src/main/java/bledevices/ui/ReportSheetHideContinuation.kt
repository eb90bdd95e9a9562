/*
 * Closes the report bottom sheet from a non-suspending caller. It launches a coroutine that first
 * calls hide on the view model and then animates the sheet state closed.
 */
package bledevices.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportSheetHideContinuation(private val scope: CoroutineScope,
                                  private val sheetCallbacks: DeviceGalsaFenViewModel,
                                  private val sheetState: ModalBottomSheetState) {
    operator fun invoke() {
        scope.launch {
            HideReportSheetAction(sheetCallbacks, sheetState)()
        }
    }

    class HideReportSheetAction(private val sheetCallbacks: DeviceGalsaFenViewModel,
                                private val sheetState: ModalBottomSheetState) {
        suspend operator fun invoke() {
            // The view model hide runs before the suspending sheet animation, so it is not held
            // back until the sheet has finished closing.
            sheetCallbacks.hide()
            sheetState.hide()
        }
    }
}

/*
 * Decides, each time the parking bottom sheet is asked to move to a new height, whether that move
 * may animate. It re-syncs anchors, logs the state, then applies the first rule that matches. A
 * pending skip flag is consumed; a collapse during an animation is blocked; an expand while Main
 * is active becomes a silent move to PartiallyExpanded; and leaving Expanded for PartiallyExpanded
 * in Search hides the keyboard. The shared animating flag is cleared on every call.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import bottomsheet.ListState
import app.log2.AppLog

/**
 * isAnimating is fixed at construction, while animatingState is read live. The collapse rule uses
 * the former and the keyboard rule uses the latter.
 */
class SheetValueChangeHandler(
    private val isAnimating: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val animatingState: MutableState<Boolean>,
    private val sheetState: State<ParkingBottomSheetViewModel.ParkingBottomSheetState>,
    private val skipNextChange: MutableState<Boolean>
) : Function2<ListState<SheetHeight>, SheetHeight, Boolean> {
    override operator fun invoke(listState: ListState<SheetHeight>, newState: SheetHeight): Boolean {
        // Sync anchors before deciding whether to animate
        listState.syncAnchors()
        val animating = animatingState.value
        val draggableState = listState.draggableState
        val currentValue = draggableState.currentValue
        AppLog.d("sheetstate", "isAnimating: $animating, current: $currentValue, target: $newState, activeState: ${sheetState.value.activeState}")

        var shouldAnimate = true

        if (skipNextChange.value) {
            // Reset the flag
            skipNextChange.value = false

            // Update anchors to adjust the sheet's position
            listState.syncAnchors()
        } else if (isAnimating && newState == SheetHeight.Collapsed) {
            // Returning false keeps the sheet where it is. For example, while isAnimating is true,
            // a request for Collapsed is refused.
            shouldAnimate = false
        } else if (sheetState.value.activeState is ParkingBottomSheetViewModel.ActiveState.Main && newState == SheetHeight.Expanded) {
            // For example, in Main, a move toward Expanded snaps to PartiallyExpanded without
            // animation, and the Expanded move itself is refused.
            listState.moveTo(SheetHeight.PartiallyExpanded, false)
            shouldAnimate = false
        } else if (newState == SheetHeight.PartiallyExpanded && draggableState.currentValue == SheetHeight.Expanded &&
            sheetState.value.activeState is ParkingBottomSheetViewModel.ActiveState.Search && !animatingState.value
        ) {
            keyboardController?.hide()
        }

        // Anchors are synced again here so that they match any moveTo or skip handled above.
        listState.syncAnchors()

        // Reset the animation trigger for sheetState
        animatingState.value = false

        return shouldAnimate
    }
}

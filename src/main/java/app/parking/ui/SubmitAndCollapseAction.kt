/*
 * Submits the entered code, then clears focus and collapses the bottom sheet.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SubmitAndCollapseAction(
    private val onSubmit: (String) -> Unit,
    private val focusManager: FocusManager,
    private val onSheetStateChange: (SheetHeight) -> Unit,
    private val codeState: MutableState<String>
) : Function0<Unit> {

    /**
     * If onSubmit throws, focus is not cleared and the sheet does not collapse.
     */
    override fun invoke() {
        val code = codeState.value
        onSubmit(code)

        // Clear focus and collapse the bottom sheet
        focusManager.clearFocus()
        onSheetStateChange(SheetHeight.Collapsed)
    }
}

/*
 * Handles submission of the license plate search field.
 */
package app.parking.ui

import app.parking.ui.SheetHeight as ParkingLicensePlateItem

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class ParkingSearchSubmitAction internal constructor(
    private val onSubmit: (String) -> kotlin.Unit,
    private val focusManager: FocusManager,
    private val onStateChange: (ParkingLicensePlateItem) -> kotlin.Unit,
    private val text: MutableState<String>) : () -> kotlin.Unit {
    /**
     * Submits the text as it is at click time, then clears focus and collapses the sheet.
     */
    override fun invoke() {
        onSubmit(text.value)
        focusManager.clearFocus()
        onStateChange(ParkingLicensePlateItem.Collapsed)
    }
}

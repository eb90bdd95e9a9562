/*
 * Calls expandSheet with the sheet and expanded states only when the visible state is exactly
 * true; false or null do nothing.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bottomsheet.SheetStateHolder

suspend fun StateTriggeredLaunch(
    visibleState: State<Boolean?>,
    sheetState: SheetStateHolder<SheetHeight>,
    expandedState: MutableState<Boolean>
) {
        if (visibleState.value == true) {
            expandSheet(sheetState, expandedState)
        }

}

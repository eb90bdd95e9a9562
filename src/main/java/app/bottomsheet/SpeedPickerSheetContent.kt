/*
 * Builds a column-scoped sheet content lambda that renders the speed picker for the given state.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun SpeedPickerSheetContent(
    pickerState: SignalHost
): @Composable ColumnScope.() -> Unit = {
    SpeedPickerBottomSheetContent(Modifier, pickerState)
}

package app.parking.ui

import androidx.compose.runtime.MutableState
import bottomsheet.ListState
import bottomsheet.SheetStateHolder

/**
 * Shows the parking sheet: the visible flag is set first (it stays set if the move is cancelled),
 * then the sheet moves to its collapsed height.
 */
suspend fun expandSheet(sheetState: SheetStateHolder<SheetHeight>, visible: MutableState<Boolean>) {
    visible.value = true
    sheetState.sheetState.animateTo(SheetHeight.Collapsed)
}

suspend fun SheetStateHolder<SheetHeight>.expand(visible: MutableState<Boolean>) = expandSheet(this, visible)

/** Moves the sheet of [state] to [value]. */
suspend fun <T : Any> animateSheetTo(state: ListState<T>, value: T) = state.animateTo(value)

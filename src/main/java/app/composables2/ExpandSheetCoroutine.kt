/*
 * Marks the sheet visible first, then suspends until the sheet has expanded.
 */
package app.composables2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun expandSheetCoroutine(
    sheetState: SheetState ,
    visibleState: MutableState<Boolean>,
) {
    visibleState.value = true
    sheetState.expand()
}

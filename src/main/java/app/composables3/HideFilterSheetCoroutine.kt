/*
 * Suspends until the sheet finishes hiding, then clears the flag that keeps it shown.
 */
package app.composables3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun HideFilterSheetCoroutine(sheetState: SheetState, showFilterSheet: MutableState<Boolean>) {
  sheetState.hide()
  showFilterSheet.value = false
}

/*
 * Turns the sheet-visibility flag into sheet animations: each invocation reads the flag once and
 * launches show or hide on the stored scope, not the effect scope it is handed.
 */
package app.main.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttributionSheetEffect(
  private val scope: CoroutineScope,
  private val sheetVisible: State<Boolean>,
  private val sheetState: SheetState,
  private val sheetExpanded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(effectScope: CoroutineScope) = run()

  fun run() {
    val visible = sheetVisible.value
    if (visible) {
      scope.launch {
        // The expanded flag is raised before showing and cleared only after hiding finishes, so it
        // stays true while the sheet animates.
        sheetExpanded.value = true
        sheetState.show()
      }
    }
    else {
      scope.launch {
        sheetState.hide()
        sheetExpanded.value = false
      }
    }
  }
}

package app.composables3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun ShowFilterSheetCoroutine(sheetState: SheetState, showFilterSheet: MutableState<Boolean>) {
  // The flag is set first so the sheet enters composition. This is the reverse of the hide order.
  showFilterSheet.value = true
  // Short pause so the sheet is composed before it expands
  delay(0.1.toDuration(DurationUnit.SECONDS))
  sheetState.expand()
}

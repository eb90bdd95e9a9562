/*
 * If the Google option is visible and the email flow is not, it expands the sheet, marks the email
 * flow visible and calls onExpanded; otherwise it collapses the sheet.
 */
package onboarding.landing

import androidx.compose.runtime.MutableState
import sheetstate.ListState
import landingsheet.SheetValue2

internal class SheetExpandCoroutine(
  val sheetState: ListState<SheetValue2>,
  val onExpanded: () -> Unit,
  val googleVisible: MutableState<Boolean>,
  val emailVisible: MutableState<Boolean>,
) {
  suspend fun run() {
    if (googleVisible.value && !emailVisible.value) {
      sheetState.animateTo(SheetValue2.Expanded)
      // The flag is set only after animateTo returns, so if the animation is cancelled it stays
      // false and onExpanded is not called.
      emailVisible.value = true
      onExpanded()
    } else {
      sheetState.animateTo(SheetValue2.Collapsed)
    }
  }
}

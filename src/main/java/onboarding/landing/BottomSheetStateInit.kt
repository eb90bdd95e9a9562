/*
 * For kind 0, registers the bottom sheet's two anchor positions through the scope it receives.
 */
package onboarding.landing

import androidx.compose.ui.unit.dp
import sheetstate.BottomSheetScope
import landingsheet.SheetValue2

internal class BottomSheetStateInit(private val kind: Int) : Function1<Any, Unit> {
  override fun invoke(p: Any) {
    when (kind) {
      0 -> {
        val sheetStateScope = p as BottomSheetScope
        with(sheetStateScope) {
          // Collapsed sits at offset 0 and Expanded at 541 dp, both converted to pixels.
          anchor(SheetValue2.Collapsed, 0.dp.toPx())
          anchor(SheetValue2.Expanded, 541.dp.toPx())
        }
      }
      else -> p as Boolean
    }
  }
}

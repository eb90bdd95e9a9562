/*
 * Draws the entries of an open drop-down as menu rows. Clicking a row reports its item and closes
 * the menu. Optional footer content is drawn between rows.
 */
package app.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Items of an expanded drop-down menu; [footer] is drawn between neighbouring items. */
class DropdownMenuContent(
  val items: List<Any?>,
  val onItemSelected: (Any?) -> Unit,
  val footer: (@Composable () -> Unit)?,
  val itemContent: @Composable (Any?, Int) -> Unit,
  val expandedState: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // A click reports the item at this index and then sets expandedState to false, so the menu
    // closes after every selection.
    items.forEachIndexed { index, item ->
      DropdownMenuItem(
        text = { itemContent(item, index) },
        onClick = {
          onItemSelected(items[index])
          expandedState.value = false
        }
      )
      if (footer != null) {
        // The footer is skipped after the last item, so a single-item list draws no footer.
        if (index != items.lastIndex) {
          footer()
        }
      }
    }
  }
}

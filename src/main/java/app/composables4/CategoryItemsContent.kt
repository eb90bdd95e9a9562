/*
 * Lays out one filled action button for each test item inside a flow row, giving each button a
 * test description and a click handler built from the caller's callback and that item.
 */
package app.composables4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.reports.actions.ReportCategory
import app.reports.actions.TestItem
import app.ui.composables.FilledButtonText
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import java.util.ArrayList

// One button per test item of the category, sharing the row's width
@Composable
fun FlowRowScope.CategoryItemsContent(items: ArrayList<TestItem>, category: ReportCategory, onClick: () -> Unit) {
  // The buttons keep the list's order, and each takes weight 1f, so they split the space equally.
  // A button's description reads "<category>_test_item_<item name>". remember keyed on onClick and
  // item keeps the same ClickThenDismissAction across recompositions until either of them changes.
  items.forEach { item ->
    FilledButtonText(
      modifier = Modifier.semantics { contentDescription = "${category.name}_${"test_item"}_${item.name}" }.weight(1f),
      text = item.name,
      colors = ButtonRole.ActionButtonColors,
      elevation = ButtonColors2.ActionButtonElevation,
      onClick = remember(onClick, item) { ClickThenDismissAction(onClick, item) }::invoke
    )
  }
}

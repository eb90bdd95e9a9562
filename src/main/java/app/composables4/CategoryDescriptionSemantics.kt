/*
 * Sets a node's content description from the category's name.
 */
package app.composables4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.reports.actions.ReportCategory

class CategoryDescriptionSemantics(private val category: ReportCategory) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    // For example, a category named REPAIR gives "category_REPAIR_content".
    p1.contentDescription = "category_${category.name}_content"
  }
}

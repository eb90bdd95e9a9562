/*
 * Splits the test items into groups by report category and stacks one section per non-empty group
 * in a full-size, top-aligned column, passing onClose on to each section.
 */
package app.composables4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.reports.actions.ReportCategory
import app.reports.actions.TestItem

@Composable
fun TestMeisterCategories(testMeisterItems: List<TestItem>, onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top) {
        // Sections follow the declaration order of the categories, not the order of the items.
        ReportCategory.entries.forEach { category ->
            val items: ArrayList<TestItem> = arrayListOf()
            // The whole item list is scanned once per category, so each item lands in the group of
            // its own category only.
            testMeisterItems.forEach { item ->
                if (item.category == category) {
                    items += item
                }
            }
            // A category with no items gets no section at all.
            if (items.isNotEmpty()) {
                Content(category, items, onClose)
            }
        }
    }
}

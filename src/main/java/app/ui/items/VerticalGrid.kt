/*
 * Lays out a list of composables as a grid. VerticalGrid cuts the list into rows of at most five
 * and stacks them in a Column. RowWithItems gives each item in a row an equal share of the width
 * between two edge spacers.
 */
package app.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun RowWithItems(items: ArrayList<@Composable () -> Unit>, spacing: Dp) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Spacing pads only the two outer edges; items sit side by side with no gap between them.
        Spacer(modifier = Modifier.width(spacing))
        items.forEach { item ->
            Box(modifier = Modifier
                .weight(1f)
                .wrapContentSize(), contentAlignment = Alignment.TopStart) {
                item()
            }
        }
        Spacer(modifier = Modifier.width(spacing))
    }
}

@Composable
fun VerticalGrid(items: ArrayList<@Composable () -> Unit>, spacing: Dp) {
    // The loop works on a copy, so the caller's list is not emptied.
    val copiedItems = ArrayList(items)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            while (copiedItems.isNotEmpty()) {
                val currentItems = ArrayList(copiedItems.take(5))
                RowWithItems(
                    items = currentItems,
                    spacing = spacing
                )
                // Removing the items just drawn is what ends the loop; for example, 12 items give
                // rows of 5, 5 and 2.
                copiedItems.subList(0, currentItems.size).clear()
            }
    }
}

/*
 * Draws an expandable section for one report category: a tappable header row with the category
 * text and an arrow, thin grey lines above and below, and, when open, a two-column flow of the
 * category's items. One remembered boolean drives both the arrow and whether the item flow is
 * composed, and tapping the header flips it. Choosing an item calls onClose.
 */
@file:JvmName("CategoryView")
package app.composables4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.valsaza.ColorValsaZa
import app.reports.actions.ReportCategory
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

@Composable
internal fun Content(
    category: ReportCategory,
    categorizedReportItems: ArrayList<app.reports.actions.TestItem>,
    onClose: () -> Unit,
) {
    // The item list is shown while this flag is true; it starts false, so the section first
    // appears closed.
    var isCategoryListCollapsed by remember { mutableStateOf(false) }

    // The lines are drawn in this column's draw scope, so they span its measured width and follow
    // its height as the list opens and closes; 1.dp.toPx() keeps the stroke one dp thick on any
    // density.
    Column(
        modifier = Modifier.drawBehind(
            onDraw = {
                // Top and bottom border
                drawLine(
                    color = Color.LightGray,
                    start = Offset(x = 0f, y = 0f),
                    end = Offset(x = size.width, y = 0f),
                    strokeWidth = 1.dp.toPx(),
                )
                drawLine(
                    color = Color.LightGray,
                    start = Offset(x = 0f, y = size.height),
                    end = Offset(x = size.width, y = size.height),
                    strokeWidth = 1.dp.toPx(),
                )
            }
        ),
    ) {
        Column(modifier = Modifier) {
            // Tapping toggles the flag with no ripple because indication is null; the tag comes
            // from the category name, so a category named X is tagged category_X.
            Box(
                modifier = Modifier
                    .semantics { contentDescription = "category_${category.name}" }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { isCategoryListCollapsed = !isCategoryListCollapsed },
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = FMXTheme.dimensions.radius.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the label all remaining width, which pushes the arrow to the
                    // row's end.
                    Text(
                        modifier = Modifier.weight(weight = 1f),
                        text = category.getText(),
                        color = ColorValsaZa.getThemeColorValue(),
                        style = FMXTheme.getTypography().labelLarge,
                    )
                    // Up arrow while the list is shown, down arrow while it is hidden.
                    Icon(
                        imageVector = if (isCategoryListCollapsed) Icons.Filled.KeyboardArrowUp
                                      else Icons.Filled.KeyboardArrowDown,
                        contentDescription = "Arrow down",
                    )
                }
            }

            // Items are composed only while open, so CategoryItemsContent leaves the composition
            // when the section closes.
            if (isCategoryListCollapsed) {
                // At most two items per row, 5 dp apart both ways, so five items wrap into rows of
                // 2, 2 and 1.
                FlowRow(
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            CategoryDescriptionSemantics(category)(this)
                        }
                        .padding(bottom = ThemeUtils.getSpacing()),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    maxItemsInEachRow = 2,

                ) {
                    // Item clicks only call onClose; this lambda forwards no item value.
                    CategoryItemsContent(
                        items = categorizedReportItems,
                        category = category,
                        onClick = { onClose() },
                    )
                }
            }
        }
    }
}

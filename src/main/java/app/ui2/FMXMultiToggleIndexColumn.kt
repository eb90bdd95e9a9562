package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The options as a column of rows, the one at [selectedIndex] checked; a tap reports its index and label.
 * [isJustifyContentCenter] draws the rows as one card (rounded outer corners, rows set apart).
 */
@Composable
fun FMXMultiToggleIndexColumn(
    modifier: Modifier?,
    values: List<String>,
    selectedIndex: Int,
    isJustifyContentCenter: Boolean,
    onChange: (Int, String) -> Unit,
) {
    FMXMultiToggleColumn(modifier ?: Modifier, ArrayList(values), selectedIndex, isJustifyContentCenter, onChange)
}

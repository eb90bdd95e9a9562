/*
 * Draws a full-width row that runs onClick when tapped anywhere in it. The caller's leading icon
 * comes before a single-line title, both centred vertically and spaced by the theme's small
 * spacing.
 */
package cells

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme3.FMXTheme

/**
 * A tappable list row: the leading icon, then the title on one line.
 */
@Composable
fun ListCell(
    modifier: Modifier = Modifier,
    title: String,
    leadingIcon: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded margin is tappable too; the medium spacing
    // pads all four sides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(FMXTheme.dimensions.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot runs in the row's scope, so it can use RowScope modifiers such as weight.
        leadingIcon()
        // Text that does not fit on one line is clipped, since no overflow mark is set.
        Text(text = title, color = FMXTheme.colors.textPrimary, maxLines = 1)
    }
}

/*
 * Wraps a list row's content in a full-width box that paints the row colour and pads the content
 * by the theme's spacing.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/** A full-width list row on [backgroundColor], its [content] padded like the list's other rows. */
@Composable
fun ListItemContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    backgroundColor: Color,
) {
    // Background comes before padding, so the colour also fills the padded area. The content sits
    // vertically centred at the start.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

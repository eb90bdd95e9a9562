/*
 * Draws a surface clipped to the given shape, rounded only at the two top corners by default.
 * Inside it, the optional header, the content and the optional footer are stacked in a column.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme2.ColorResources

@Composable
fun NonSwipeableBottomSheet(
    modifier: Modifier = Modifier,
    color: Color = ColorResources.LocalFmxColors.current.background.surface.primary,
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    elevation: Dp = 6.dp,
    header: @Composable (() -> Unit)?,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.clip(shape),
        color = color,
        elevation = elevation
    ) {
        Column {
            // A null header or footer is skipped, so only the content is always drawn.
            header?.invoke()
            content()
            footer?.invoke()
        }
    }
}

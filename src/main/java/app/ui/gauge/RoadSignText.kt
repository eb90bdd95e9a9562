/*
 * Draws a single line of bold (W700) text, using the padding, font size and line height of the
 * given RoadSignStyle.
 */
package app.ui.gauge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RoadSignText(
    style: RoadSignStyle,
    color: Color,
    text: String,
) {
    // Any alpha in the given color is dropped and replaced with full opacity. Text that does not
    // fit on the one allowed line ends with an ellipsis.
    Text(
        text = text,
        modifier = Modifier.padding(style.textPaddingValues),
        color = color.copy(alpha = 1f),
        fontSize = style.textFontSize,
        fontWeight = FontWeight.W700,
        lineHeight = style.textLineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

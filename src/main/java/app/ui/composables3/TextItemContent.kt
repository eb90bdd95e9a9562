/*
 * Renders one text entry from values fixed at construction. Bold switches the weight from W500 to
 * Bold, and centered switches the alignment from start to center. The line height is fixed at
 * 21.78 sp, while the modifier, colour and size pass straight through.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextItemContent(
    val bold: Boolean, val centered: Boolean, val maxLines: Int?, val text: String,
    val modifier: Modifier, val color: Color, val fontSize: TextUnit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val lineHeight = 21.78.sp
        val fontWeight = if(bold) FontWeight.Bold else FontWeight.W500
        val align = if(centered) TextAlign.Center else TextAlign.Start
        // A null maxLines becomes Int.MAX_VALUE, so the text wraps freely. With maxLines = 2, a
        // five-line text stops after line two and ends in an ellipsis.
        Text(
            text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = align,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis, maxLines = maxLines ?: Int.MAX_VALUE
        )
    }
}

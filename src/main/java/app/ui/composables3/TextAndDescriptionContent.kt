/*
 * Renders a single text entry in a Row, centred vertically, with start alignment. It uses medium
 * weight (W500), a fixed 21.78 sp line height and the font size from the shared dimensions.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions

class TextAndDescriptionContent(val text: String, val color: Color, val maxLines: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The scope receiver is needed because align(Alignment.CenterVertically) exists only on
        // RowScope. The maxLines value must be at least 1, or Text's line-limit check fails, and
        // extra lines end in an ellipsis.
        Text(
            text, modifier = with(scope) { Modifier.align(Alignment.CenterVertically) },
            color = color,
            fontSize = LocalDimensions.current.fontSizes().item(),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis, maxLines = maxLines
        )
    }
}

/*
 * Renders a header as one centred, medium-weight line of text, packaged as a composable function
 * object that callers can pass as row content.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import theme2.LocalThemeColors

class ComposableHeaderItemContent(
    val modifier: Modifier,
    val text: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The RowScope argument is not used, so any sizing or weight must come from the modifier
        // given at construction.
        Text(
            text = text,
            modifier = modifier,
            fontSize = LocalDimensions.current.textSize.large,
            fontWeight = FontWeight.Medium,
            color = LocalThemeColors.current.colors.text.primary,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp,
        )
    }
}

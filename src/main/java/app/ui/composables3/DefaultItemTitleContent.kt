/*
 * Shows a fixed bold title, with its color taken from readValue applied to the current
 * LocalFmxColors and its size from the LocalDimensions typography.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import content.presentation.readValue
import theme2.LocalFmxColors

@Composable
fun RowScope.DefaultItemTitleContent() {
    // With softWrap off, the text does not wrap at the width, so only explicit line breaks can
    // reach the second of the two allowed lines, and overflow ends in an ellipsis.
    Text(
        textAlign = TextAlign.Start,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        fontWeight = FontWeight.Bold,
        lineHeight = 21.78.sp,
        color = readValue(LocalFmxColors.current),
        fontSize = LocalDimensions.current.typography.fontSize,
        text = "This is a title"
    )
}

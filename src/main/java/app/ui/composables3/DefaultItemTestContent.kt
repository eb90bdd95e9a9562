/*
 * Renders two fixed labels stacked in a Column, both styled alike from FMXTheme text color and
 * regular font size.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import theme3.FMXTheme

@Composable
fun RowScope.DefaultItemTestContent() {
    // The Column is top-arranged and start-aligned, so both labels stack from the top-left of the
    // space the enclosing Row gives it.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // One line with softWrap off, so text wider than the available width is cut off with an
        // ellipsis instead of wrapping.
        Text(
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            fontWeight = FontWeight.W500,
            lineHeight = 21.78.sp,
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            text = "test",
        )

        // The style matches the first label exactly, so the two lines differ only in their text.
        Text(
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            fontWeight = FontWeight.W500,
            lineHeight = 21.78.sp,
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            text = "description",
        )
    }
}

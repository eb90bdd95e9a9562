/*
 * Draws a full-width section header row: a bold single-line label, followed by the optional
 * content and tail composables in that order. The label is uppercased by default, and the row uses
 * SpaceBetween with vertical centering. Top padding comes from ThemeUtils and bottom padding from
 * the theme's medium spacing.
 */
package ui.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.compose3.ThemeUtils
import app.ui.typography.TextSizes
import java.util.Locale
import theme3.FMXTheme

@Composable
fun HeaderItem(
    modifier: Modifier = Modifier,
    text: String,
    upperCase: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    tail: (@Composable () -> Unit)? = null,
) {
    val primaryColor = FMXTheme.colors.textPrimary
    // Locale.ROOT makes the uppercasing ignore the device locale, so "title" becomes "TITLE"
    // everywhere instead of following locale-specific case rules.
    val labelText = if (upperCase) text.uppercase(Locale.ROOT) else text
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = ThemeUtils.getSpacing(),
                bottom = FMXTheme.dimensions.spacing.medium,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A label longer than the row is cut to one line with an ellipsis rather than wrapping and
        // growing the header.
        Text(
            modifier = Modifier,
            text = labelText,
            color = primaryColor,
            fontSize = TextSizes.getHeaderSize(),
            fontWeight = FontWeight.Bold,
            lineHeight = 16.94.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With SpaceBetween, a header with both slots lays out three children, pushing the label
        // to the start and the tail to the end.
        content?.invoke()
        tail?.invoke()
    }
}

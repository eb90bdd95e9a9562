/*
 * Holds a modifier and optional text, and when invoked with a RowScope receiver draws that text as
 * a centered, medium-weight heading. Its size and color come from the theme composition locals, so
 * they follow whichever theme is provided above it.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme2.LocalThemeColors
import app.ui.dimensions.LocalThemeDimensions

class IconHeaderTextContent(
    val modifier: Modifier,
    val text: String?,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null text draws nothing and leaves the row's slot empty.
        if (text != null) {
            val textSize = LocalThemeDimensions.current.textSizes().heading()
            val textColor = LocalThemeColors.current.text().heading().primary()
            // fillMaxWidth together with TextAlign.Center centers the heading across the row's
            // remaining width, not just within its own measured size.
            Text(
                text,
                modifier = modifier.fillMaxWidth(),
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
            )
        }
    }
}

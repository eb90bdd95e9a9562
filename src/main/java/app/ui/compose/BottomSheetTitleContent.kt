/*
 * Draws a title, and under it an optional subtitle, as single-line, centered, ellipsized texts in
 * a column inside a row. Nothing is drawn unless a title exists. The subtitle appears only when it
 * is neither null nor empty.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.core.coroutines.isNotNullOrEmpty
import theme3.AppTheme.getTypography as themeTypography
import theme3.FMXTheme

class BottomSheetTitleContent(val title: String?, val subtitle: String?) {

    @Composable
    operator fun invoke() {
        val str = title
        // Returning early on a null title means a subtitle alone is never shown.
        if (str == null) {
            return
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The column is only as tall as the one or two lines of text it holds.
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With maxLines 1 and Ellipsis, a title too long for the bar is cut off and ends
                // with an ellipsis rather than wrapping.
                Text(
                    text = str,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = themeTypography().titleMedium
                )
                // orEmpty gives Text a non-null String without relying on the check to smart-cast
                // the subtitle.
                if (subtitle.isNotNullOrEmpty()) {
                    // The subtitle sets the primary text color itself on bodyMedium, while the
                    // title keeps titleMedium's own color.
                    Text(
                        text = subtitle.orEmpty(),
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = themeTypography().bodyMedium.copy(color = FMXTheme.colors.textPrimary)
                    )
                }
            }
        }
    }
}

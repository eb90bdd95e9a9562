/*
 * Renders text with a caller-supplied TextStyle, a colour taken from readValue on the current
 * theme colours, ellipsis overflow and an optional line limit.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import content.presentation.readValue
import theme2.ColorResources.LocalFmxColors

class TruncatingTextItemContent(val maxLines: Int?, val text: String, val modifier: Modifier, val style: TextStyle) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val colors = LocalFmxColors.current
        // The colour argument overrides the style's colour unless it is unspecified. A null
        // maxLines becomes Int.MAX_VALUE.
        Text(text, modifier, readValue(colors),
            overflow = TextOverflow.Ellipsis, maxLines = maxLines ?: Int.MAX_VALUE,
            style = style
        )
    }
}

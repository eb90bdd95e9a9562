/*
 * Draws one fixed string as a faint, single hint line across the full width. It is an object that
 * implements the composable function type, so it fits any slot that expects a @Composable () ->
 * Unit. The text given at construction is its only state, and every invoke draws the same content.
 */
package composables.texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose3.getThemeFloat
import theme3.FMXTheme

/**
 * Because the class implements the function type, an instance can be passed or called exactly like
 * a composable lambda.
 */
internal class SearchFieldContent(private val text: String): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The indicator color at 30% alpha makes the text faint. Merging into LocalTextStyle
            // keeps the ambient style, drops font padding, keeps the default line height and
            // centers the glyphs within that height.
            Text(
                modifier = Modifier
                    .padding(top = getThemeFloat()),
                text = text,
                fontSize = FMXTheme.dimensions.fontSizes.medium,
                fontWeight = FontWeight.W600,

                color = FMXTheme.colors.textField.indicator.copy(alpha = 0.3f),
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.merge(
                    TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        ),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        ),
                        lineHeight = TextStyle.Default.lineHeight
                    )
                )
            )
        }
    }
}

/*
 * Shows the second string of a Triple as secondary-coloured description text, placed under a
 * medium theme top padding with fixed weight and line height.
 */
package autostart

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose3.descriptionFontSize
import theme3.FMXTheme

/**
 * The first and third elements of textState are never read here; only the middle string is shown.
 */
class AutostartDeviceLabel(
    val textState: Triple<Any?, String, String>,
) {
    @Composable
    operator fun invoke() {
        val title = textState.second
        Text(
            text = title,
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp
        )
    }
}

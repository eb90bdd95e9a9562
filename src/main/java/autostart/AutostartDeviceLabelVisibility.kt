/*
 * Shows the third string of a Triple as secondary-coloured description text, styled the same as
 * AutostartDeviceLabel, which shows the second string.
 */
package autostart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose3.descriptionFontSize
import theme3.FMXTheme

class AutostartDeviceLabelVisibility(
    val textState: Triple<Any?, String, String>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val subtitle = textState.third
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp
        )
    }
}

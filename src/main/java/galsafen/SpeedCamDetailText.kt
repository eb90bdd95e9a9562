/*
 * Holds a fixed string and renders it, through a composable invoke, as primary-colored semibold
 * body text cut to two lines with an ellipsis.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import theme3.FMXTheme

/**
 * Content of the animated detail text in the speed cam extra details.
 */
internal class SpeedCamDetailText(private val text: String) {

    /**
     * As an operator invoke, an instance can be called like a function, for example
     * detailText(scope).
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Text(
            text = text,
            color = FMXTheme.colors.content.text.primary,
            fontSize = FMXTheme.dimensions.fontSizes.body,
            fontWeight = FontWeight.W600,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

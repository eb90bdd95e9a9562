/*
 * Renders one of two report row fragments, chosen by the constructor id. Id 0 shows a single-line
 * label built from a localized string, using the theme's colour and the medium font size. Any
 * other id shows a traffic-light gauge whose height is the medium spacing value.
 */
package app.composables2

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import app.ui.gauge.trafficLight
import content.presentation.readValue
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors

internal class ReportItemComposable(private val id: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the text branch, so every other id, negatives included, falls through to
        // the gauge.
        when (id) {
            // One line with an ellipsis cuts long translations short instead of wrapping them, and
            // the fixed line height keeps the row the same height at any font size.
            0 -> Text(
                    text = stringResourceLocale(R.string.upward_of),
                    color = LocalFmxColors.current.readValue(),
                    fontSize = LocalDimensions.current.fontSizes.medium,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Start,
                    lineHeight = 21.78.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    )
            else -> trafficLight(Modifier.height(LocalDimensions.current.spacing.medium))
        }
    }
}

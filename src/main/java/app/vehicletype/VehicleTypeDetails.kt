/*
 * Supplies composable content for an AnimatedVisibility scope that shows optional details text.
 * formatHashtagBold styles the text, a null text renders an empty string, and the body size and
 * primary text color come from FMXTheme.
 */
package app.vehicletype

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import design.extensions.formatHashtagBold
import theme3.FMXTheme

class VehicleTypeDetails(private val text: String?) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val details = text?.formatHashtagBold() ?: AnnotatedString("")
        Text(
            text = details,
            fontSize = FMXTheme.dimensions.textSize.body,
            lineHeight = 21.78.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            color = FMXTheme.colors.foreground.text.primary,
        )
    }
}

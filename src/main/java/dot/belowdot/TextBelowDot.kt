/*
 * Shows one line of text centered across the full available width, using the theme's icon tint
 * colour and medium body style.
 */
package dot.belowdot

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme3.FMXTheme

@Composable
fun DotText(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = FMXTheme.colors.iconTint,
        textAlign = TextAlign.Center,
        style = FMXTheme.typography.bodyMedium
    )
}

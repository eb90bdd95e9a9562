/*
 * Shows the loudness warning as bold secondary text with top padding.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import theme3.defaultPadding
import app.ui.compose3.defaultFontSize
import rge.tech.usuarios.R
import theme3.FMXTheme

internal class LoudnessWarningText {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Text(
            modifier = Modifier.padding(top = defaultPadding()),
            text = stringResource(R.string.volume_loudness_warning),
            color = FMXTheme.colors.textSecondary,
            fontSize = defaultFontSize(),
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        )
    }
}

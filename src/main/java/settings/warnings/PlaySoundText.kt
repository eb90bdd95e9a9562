/*
 * Shows a bold, upper-case label in the secondary text colour that reads the test-audio-playing
 * string while a sound test runs and is empty otherwise.
 */
package settings.warnings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import java.util.Locale

@Composable
internal fun PlaySoundText(modifier: Modifier, isTestingSound: Boolean) {
    // Upper-casing with Locale.ROOT gives the same result whatever the device locale is.
    Text(
            text = if (isTestingSound) stringResourceLocale(id = R.string.test_audio_playing)
                    .uppercase(Locale.ROOT) else "", modifier = modifier,
            fontSize = LocalDimensions.current.textSizes().body(),
            fontWeight = FontWeight.Bold,
            color = LocalFmxColors.current.semantic().text().secondary()
            )
}

/*
 * Renders the current advertisement's description, resolved through stringResourceLocale, as
 * secondary-coloured, regular-weight body text spaced below the preceding content.
 */
package settings

import settings.SettingsAdsViewModel.AdvertisementUIState

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose3.bodyTextSize
import language.stringResourceLocale
import theme3.FMXTheme

internal class AdsDorneDorText(private val state: State<AdvertisementUIState?>) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The state value is cast to a non-null AdvertisementUIState, so callers must only invoke
        // this while the state holds an advertisement; a null value makes the cast throw.
        Text(
            text = stringResourceLocale((state.value as AdvertisementUIState).description),
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            fontSize = bodyTextSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )
    }
}

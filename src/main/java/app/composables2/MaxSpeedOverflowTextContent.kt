/*
 * Shows, inside a row, the amount by which speed exceeds the limit, formatted into a locale-aware
 * string and styled from the theme's colours and dimensions.
 */
package app.composables2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import settings.warnings.WarningsSettingsViewModel.MaximumSpeedWarningUIState

class MaxSpeedOverflowTextContent(
    private val state: MaximumSpeedWarningUIState
) {
    @Composable
    operator fun RowScope.invoke() {
        // Held to a single unwrapped line, so a long value is cut at the end with an ellipsis
        // instead of wrapping.
        Text(
            text = stringResourceLocale(R.string.maxspeed_overflow_text, state.speedOverLimit),
            color = LocalFmxColors.current.iconTint,
            fontSize = LocalDimensions.current.fontSizes.body,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            lineHeight = 21.78.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

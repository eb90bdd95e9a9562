/*
 * Shows the localized ready-for-take-off headline, centered and ellipsized on overflow, with color
 * and typography taken from the current theme composition locals.
 */
package smiley

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import content.presentation.readValue
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.AppTypography

/**
 * As an AnimatedVisibilityScope extension it can be called only inside such a scope, though the
 * body never uses it.
 */
@Composable
fun AnimatedVisibilityScope.ReadyForTakeOffText() {
    Text(
        text = stringResourceLocale(R.string.ready_for_take_off),
        color = ColorResources.LocalFmxColors.current.readValue(),
        style = AppTypography.LocalTypography.current.headlineMedium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
    )
}

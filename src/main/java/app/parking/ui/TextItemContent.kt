/*
 * Draws the bold add label used inside a row.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import rge.tech.usuarios.R
import language.stringResourceLocale
import theme3.AppTheme
import theme3.AppTypography
import theme3.FMXTheme

@Composable
internal fun RowScope.TextItemContent() {
    // Horizontal padding only, using the theme's medium spacing.
    val modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium)
    val stringResourceLocale = stringResourceLocale(R.string.common_add)
    // Copies the base text style with weight 600 and leaves its other attributes as the theme
    // defines them.
    val style = AppTypography.baseTextStyle(AppTheme.typography).copy(fontWeight = FontWeight.W600)
    // The label text comes from stringResourceLocale rather than a plain string resource lookup.
    Text(
        text = stringResourceLocale,
        modifier = modifier,
        color = FMXTheme.colors.textPrimary,
        style = style)
}

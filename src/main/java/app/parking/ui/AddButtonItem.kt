/*
 * Renders the localized "add" label as a row item, wrapping a composable lambda in a class that
 * implements the three-argument function type the Compose compiler produces for it. The text uses
 * medium horizontal padding from the theme, the titleMedium style raised to weight W600, and the
 * theme's primary text colour.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTypography
import theme3.FMXTheme
import app.settings.navigation.asContent

class AddButtonItem : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Built once for each instance; every invocation reads the theme values and the locale string
     * again inside the current composition.
     */
    private val content: @Composable RowScope.() -> Unit = {
        val modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium)
        val stringResourceLocale = stringResourceLocale(R.string.common_add)
        val titleMedium = AppTypography.titleMedium(FMXTheme.getTypography())
        val style = titleMedium.copy(fontWeight = FontWeight.W600)
        val primaryColor = FMXTheme.colors.textPrimary
        Text(stringResourceLocale, modifier, primaryColor, style = style)
    }

    // The Compose compiler adds the composer and change flags to the composable body,
    // so it is invoked through the three-argument function type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        (content.asContent<(RowScope, Composer, Int) -> Unit>())(scope, composer, changed)
    }
}

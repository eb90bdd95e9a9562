/*
 * Fills a Row slot of a scaffold with one of two elements, chosen by the integer ctx: a
 * theme-tinted invoice icon or a medium-weight localized text label.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.LocalTypography

@Composable
fun RowScope.DefaultScaffoldComposables(ctx: Int) {
    // Only 0 selects the icon; every other value, negative ones included, falls to the label read
    // through stringResourceLocale with the W500 labelMedium style.
    when (ctx) {
        0 -> Image(
            painter = painterResource(id = R.drawable.ic_invoice),
            contentDescription = "",
            colorFilter = ColorFilter.tint(ColorResources.LocalFmxColors.current.a().a().a())
        )
        else -> Text(
            text = stringResourceLocale(R.string.norsavex_license_plate_add),
            color = ColorResources.LocalFmxColors.current.g().b(),
            style = LocalTypography.current.labelMedium.copy(fontWeight = FontWeight.W500)
        )
    }
}

/*
 * Row-scoped slot that shows the localized add-license-plate label in the primary regular text
 * color.
 */
package app.ui.licenseplate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import theme2.LocalFmxColors
import theme3.AppTypography.LocalTypography as LocalAppTypography
import language.stringResourceLocale
import androidx.compose.material3.Text
import rge.tech.usuarios.R

/**
 * copy keeps every other labelMedium attribute and overrides only the font weight, to W500.
 */
val TextItemLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResourceLocale(R.string.norsavex_license_plate_add),
        color = LocalFmxColors.current.primary.text.regular,
        style = LocalAppTypography.current.labelMedium.copy(
            fontWeight = FontWeight.W500
        )
    )
}

/*
 * Supplies a row-scope composable that shows the localized border crossings title in the theme's
 * primary neutral color, at medium weight and title font size, with a 21.78 sp line height.
 */
package app.composables2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

val DefaultItemContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResourceLocale(R.string.border_crossings),
        color = FMXTheme.colors.content.neutral.primary,
        fontWeight = FontWeight.W500,
        fontSize = FMXTheme.dimensions.fontSizes.title,
        lineHeight = 21.78.sp
    )
}

/*
 * A row-scoped composable that shows the localized turned-off speed cameras text. It uses the
 * theme's secondary text colour, the body font size, weight 500 and a fixed 21.78 sp line height.
 */
package app.menu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
fun RowScope.TurnedOffSpeedCamLabel() {
    Text(
        text = stringResourceLocale(R.string.turned_off_speedcams),
        color = FMXTheme.colors.theme.text.secondary,
        fontWeight = FontWeight.W500,
        fontSize = FMXTheme.dimensions.fontSizes.body,
        lineHeight = 21.78.sp,
    )
}

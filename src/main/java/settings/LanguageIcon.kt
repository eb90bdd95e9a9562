/*
 * Draws the open-in-new icon tinted with the theme's primary link color from LocalFmxColors, and
 * as a RowScope extension it can only be called inside a Row.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.LanguageIcon() {
    val iconPainter = painterResource(id = R.drawable.ic_open_in_new)
    val iconColors = LocalFmxColors.current

    Icon(
        painter = iconPainter,
        contentDescription = "language",
        tint = iconColors.content.link.primary,
        modifier = Modifier,
    )
}

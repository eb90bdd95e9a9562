/*
 * Draws the same decorative open-in-new icon as ExternalLinkIconItem inside a row. Its null
 * description hides it from screen readers, and it takes the current theme's primary icon tint.
 */
package app.settings.extra

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.ColorResources

val ExternalLinkIconItemAlt: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        modifier = Modifier,
        tint = ColorResources.LocalThemeColors.current.palette().icons().primary()
    )
}

/*
 * Draws the open-in-new drawable as a row icon, tinted with the theme's current icon tint color.
 */
package app.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalThemeColors

@Composable
fun RowScope.OpenInNewIconContent() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        modifier = Modifier,
        tint = LocalThemeColors.current.content.icon.tint
    )
}

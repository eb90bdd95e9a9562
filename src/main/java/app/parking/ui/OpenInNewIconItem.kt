/*
 * Draws the open-in-new drawable as an image for use in a row, tinted with the theme's secondary
 * accent colour so it follows the active palette.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
internal fun OpenInNewIconItem(scope: RowScope) {
    val painter = painterResource(R.drawable.ic_open_in_new);
    Image(painter = painter, contentDescription = "", colorFilter = ColorFilter.tint(FMXTheme.colors.palette.secondary.accent));
}

/*
 * Draws the open-in-new drawable as a row-scoped icon at its default size, with no extra modifier,
 * tinted neutral gray700.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme2.LocalFmxColors
import rge.tech.usuarios.R

@Composable
fun RowScope.ExternalLinkIcon() {
    val externalLinkIcon = painterResource(id = R.drawable.ic_open_in_new)
    // Reading LocalFmxColors.current takes the tint from the nearest provided color scheme, so the
    // icon recomposes when that provider changes.
    val colors = LocalFmxColors.current
    Icon(
        modifier = Modifier,
        painter = externalLinkIcon,
        contentDescription = "",
        tint = colors.scheme.neutral.gray700,
    )
}

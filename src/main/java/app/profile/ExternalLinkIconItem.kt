/*
 * Shows the open-in-new drawable as a row-scoped icon, tinted with the neutral gray700 color from
 * LocalFmxColors.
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
fun RowScope.ExternalLinkIconItem() {
    val externalLinkIcon = painterResource(id = R.drawable.ic_open_in_new)
    val colors = LocalFmxColors.current
    // A bare Modifier leaves the icon at its default size, so any sizing has to come from the
    // surrounding row.
    Icon(
        modifier = Modifier,
        painter = externalLinkIcon,
        contentDescription = "",
        tint = colors.scheme.neutral.gray700
    )
}

/*
 * Draws the open-in-new drawable as a row-scoped icon in neutral gray700, but gives it a fixed
 * width instead of the default size.
 */
package app.profile

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme2.LocalFmxColors
import rge.tech.usuarios.R

@Composable
fun RowScope.ExternalLinkIconWidth() {
    val externalLinkIcon = painterResource(id = R.drawable.ic_open_in_new)
    val colors = LocalFmxColors.current

    // requiredWidth with IntrinsicSize.Max forces the icon to its maximum intrinsic width even
    // when the row offers less, so it overflows rather than shrinks.
    Icon(
        modifier = Modifier
            .requiredWidth(IntrinsicSize.Max),
        painter = externalLinkIcon,
        contentDescription = "",
        tint = colors.scheme.neutral.gray700
    )
}

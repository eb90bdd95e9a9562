/*
 * Draws the link icon for use inside a Row, tinted with the theme's primary icon colour, with the
 * content description "Next".
 */
package galsafen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.LinkIconRowItem() {
    Icon(
        painter = painterResource(id = R.drawable.ic_link),
        contentDescription = "Next",
        tint = LocalFmxColors.current.foreground.icon.primary
    )
}

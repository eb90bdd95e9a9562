/*
 * Renders the open-in-new drawable as one icon inside a Row.
 */
package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalColors

@Composable
fun RowScope.OpenInNewIconItemContent() {
    // With no contentDescription the icon is decorative and ignored by screen readers, so the
    // enclosing row has to supply any meaning.
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        // Tint is derived from the current theme colors
        tint = LocalColors.current.iconTint,
    )
}

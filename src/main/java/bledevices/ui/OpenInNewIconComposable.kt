/*
 * Draws the open-in-new drawable as an icon described as "Next", tinted with the iconTint colour
 * from the current theme colours.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.ColorResources

@Composable
internal fun OpenInNewIconComposable(
    scope: RowScope,
) {
    Icon(
        painterResource(R.drawable.ic_open_in_new),
        "Next",
        Modifier,
        ColorResources.LocalColors.current.iconTint,
    )
}

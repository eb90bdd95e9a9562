/*
 * Draws a right-pointing arrow icon in the current theme's icon tint, and as a RowScope extension
 * it can only be called inside a Row.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
internal fun RowScope.ArrowIconItem() {
    val painter = painterResource(id = R.drawable.ic_arrow_right_settings)
    val colors = LocalFmxColors.current
    // The content description is a fixed, untranslated label.
    Icon(
        painter = painter,
        contentDescription = "Next",
        modifier = Modifier,
        tint = colors.icon.tint,
    )
}

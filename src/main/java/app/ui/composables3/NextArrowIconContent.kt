/*
 * Draws the right-arrow drawable as an icon with the theme's icon tint.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import theme2.ColorResources.LocalFmxColors

class NextArrowIconContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        val painter =
            painterResource(rge.tech.usuarios.R.drawable.ic_arrow_right)
        // "Next" is the content description that accessibility services read out.
        Icon(painter, "Next", tint = LocalFmxColors.current.iconTint)
    }
}

/*
 * Draws the ic_cross_red drawable as an Image, sized by DimensionModifiers from the theme's
 * current dimensions.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import fuel.ui.DimensionModifiers
import rge.tech.usuarios.R
import theme3.ThemeLocals

class CrossIconRowContent {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val dimensions = ThemeLocals.LocalDimensions.current
        val modifier = DimensionModifiers.sizeModifier(dimensions, Modifier)
        Image(painterResource(R.drawable.ic_cross_red), "", modifier)
    }
}

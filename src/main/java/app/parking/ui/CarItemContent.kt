/*
 * Draws the simplified car icon inside a row, tinted with the default icon tint from the current
 * LocalFmxColors theme, with an empty content description so it has no spoken label.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.CarItemContent() {
    Image(
        painter = painterResource(R.drawable.ic_car_simplified),
        contentDescription = "",
        colorFilter = ColorFilter.tint(LocalFmxColors.current.iconColors().defaultSet().tint()),
    )
}

/*
 * Row-slot composable that draws the simplified car icon at 24 dp, tinted with the primary icon
 * color read from the current theme colors composition local, so the tint follows whichever theme
 * is provided above it.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme2.ColorResources

class CarIconItemLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
        Image(
            painter = painterResource(R.drawable.ic_car_simplified),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                ColorResources.LocalFmxColors.current.content().icon().primary(),
            ),
        )
    }
}

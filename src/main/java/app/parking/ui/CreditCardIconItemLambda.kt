/*
 * Row-slot composable that draws the credit-card icon tinted with the primary icon color from the
 * theme's composition local; unlike the car icon it sets no size modifier, so the drawable's
 * intrinsic size applies.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.ColorResources

class CreditCardIconItemLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
        Image(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                ColorResources.LocalFmxColors.current.content().icon().primary(),
            ),
        )
    }
}

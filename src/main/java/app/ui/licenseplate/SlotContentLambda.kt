/*
 * Holds row-scoped icon slots. One is a trailing open-in-new icon tinted with the theme's
 * secondary standard icon color. The others are the parking and gas prices menu icons, drawn at
 * the shared menu item size from LocalDimensions.
 */
package app.ui.licenseplate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.menu3.MenuItemIcon
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors
import rge.tech.usuarios.R

/**
 * contentDescription is null, so accessibility services treat the icon as decorative and skip it.
 */
val SlotContentLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription = null,
        modifier = Modifier,
        tint = LocalFmxColors.current.secondary.icon.standard
    )
}

val ParkingMenuIconLambda: @Composable RowScope.() -> Unit = {
    MenuItemIcon(R.drawable.ic_menu_parking, size = LocalDimensions.current.icons.menuItemSize)
}

val GasPricesMenuIconLambda: @Composable RowScope.() -> Unit = {
    MenuItemIcon(R.drawable.ic_menu_gas_prices, size = LocalDimensions.current.icons.menuItemSize)
}

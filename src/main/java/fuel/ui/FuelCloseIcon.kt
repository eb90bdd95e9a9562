package fuel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/**
 * The icon of the fuel type sheet's app bar action: the close icon, whose button
 * ([FuelIconButtonContent]) closes the sheet with the current selection.
 */
val fuelCloseIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close_action),
        contentDescription = "close button",
        tint = LocalFmxColors.current.palette.icon.primary,
    )
}

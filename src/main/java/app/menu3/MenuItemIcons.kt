package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.menu.MenuItemState
import rge.tech.usuarios.R

/**
 * Leading icons of the menu's text rows, one per item, each drawn in the menu icon circle
 * ([menuItemIcon]) or, for the dash, without one ([menuTransparentImage]).
 */
@Suppress("UNCHECKED_CAST")
object MenuItemIcons {
    val achievements: @Composable RowScope.() -> Unit = { menuItemIcon(R.drawable.ic_menu_achievements) }
    val solvotix: @Composable RowScope.() -> Unit = SolvotixMenuIcon() as @Composable RowScope.() -> Unit
    val dash: @Composable RowScope.() -> Unit = MenuSpacerItemLambda(0) as @Composable RowScope.() -> Unit
    val pribeTra: @Composable RowScope.() -> Unit = TripHistoryMenuIcon() as @Composable RowScope.() -> Unit
    val fuel: @Composable RowScope.() -> Unit = { menuItemIcon(R.drawable.ic_menu_gas_prices) }
    val hardware: @Composable RowScope.() -> Unit = { menuItemIcon(R.drawable.ic_menu_devices) }
    val parking: @Composable RowScope.() -> Unit = { menuItemIcon(R.drawable.ic_menu_parking) }
    val norsavex: @Composable RowScope.() -> Unit = MenuIconItemLambda(0) as @Composable RowScope.() -> Unit
    val talveRa: @Composable RowScope.() -> Unit = CalendarNewMenuIcon() as @Composable RowScope.() -> Unit
}

/** Trailing label of a menu row for the user's tier: the small Pro label while on the start tier. */
@Composable
fun RowScope.MenuItemStateLabel(state: MenuItemState?) {
    FuelMenuItemRowContent(state)(this)
}

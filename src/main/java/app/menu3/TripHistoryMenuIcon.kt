package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class TripHistoryMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        // Uses i() start padding, unlike the tol icon in MenuIconItemLambda, which uses c().
        MenuItemBase.menuItemIcon(
            drawable = R.drawable.ic_menu_trip_history,
            startPadding = LocalDimensions.current.b().i()
        )
    }
}

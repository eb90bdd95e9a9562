package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class CalendarNewMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        // Same i() start padding as the trip history and solvotix icons; change them together.
        MenuItemBase.menuItemIcon(
            drawable = R.drawable.ic_calendar_new,
            startPadding = LocalDimensions.current.b().i()
        )
    }
}

package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class SolvotixMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        // Stateless: the drawable and padding are fixed, so every instance renders the same icon.
        MenuItemBase.menuItemIcon(
            drawable = R.drawable.ic_menu_solvotix,
            startPadding = LocalDimensions.current.b().i()
        )
    }
}

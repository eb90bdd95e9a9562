/*
 * Draws the Solvotix menu icon through menuItemIcon, with padding from LocalDimensions b().i(),
 * the same value used by the calendar and trip history icons.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class SolvotixMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        menuItemIcon(
            iconRes = R.drawable.ic_menu_solvotix,
            padding = LocalDimensions.current.b().i()
        )
        }
    }
}

/*
 * Draws the trip history menu icon through menuItemIcon, using the same LocalDimensions b().i()
 * padding as the calendar and Solvotix icons.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class TripHistoryMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        menuItemIcon(
            iconRes = R.drawable.ic_menu_trip_history,
            padding = LocalDimensions.current.b().i()
        )
        }
    }
}

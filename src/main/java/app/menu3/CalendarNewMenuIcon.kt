package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class CalendarNewMenuIcon : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        // Same i() start padding as the trip history and solvotix icons; change them together.
        menuItemIcon(
            iconRes = R.drawable.ic_calendar_new,
            padding = LocalDimensions.current.b().i()
        )
        }
    }
}

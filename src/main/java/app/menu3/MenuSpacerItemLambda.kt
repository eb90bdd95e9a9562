package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * switchingField selects what the row shows; the Composer and trailing Int arguments are ignored.
 */
class MenuSpacerItemLambda(private val switchingField: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        when (switchingField) {
            0 -> MenuItemBase.menuTransparentImage(0.0f)
            // Any other variant renders nothing.
        }
    }

}

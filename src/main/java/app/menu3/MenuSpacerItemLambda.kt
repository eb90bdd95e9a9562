/*
 * A menu row slot that renders menuTransparentImage at 0.dp when built with 0 and emits nothing
 * when built with any other value.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class MenuSpacerItemLambda(private val switchingField: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        when (switchingField) {
            0 -> menuTransparentImage(0.dp)
            // Any other variant renders nothing.
        }
        }
    }

}

/*
 * Draws one of two icons in a menu row, chosen by the integer given to the constructor. A value of
 * 0 gives the padded ic_menu_tol icon, and any other value gives the ic_open_in_new icon, tinted
 * from the app colours.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalAppColors

class MenuIconItemLambda(private val switchingField: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        when (switchingField) {
            // Only exactly 0 picks this branch. Negative and all other values fall to the Icon
            // branch, which has no content description.
            0 -> menuItemIcon(
                iconRes = R.drawable.ic_menu_tol,
                padding = LocalDimensions.current.b().c()
            )
            else -> Icon(
                painter = painterResource(
                    id = R.drawable.ic_open_in_new
                ),
                contentDescription = null,
                modifier = Modifier,
                tint = LocalAppColors.current.b().d().c()
            )
        }
        }
    }

}

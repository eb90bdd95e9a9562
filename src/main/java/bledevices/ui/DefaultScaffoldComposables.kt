/*
 * Picks a scaffold piece by index: index 0 draws a close icon from a drawable, with its width set
 * to the medium icon size, and any other index returns the given Modifier with large top spacing
 * added.
 */
package bledevices.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

internal class DefaultScaffoldComposables(
    val index: Int
) {
    @Composable
    fun invoke(p1: Any?): Any? {
        return when(index) {
            0 -> {
                val dim = LocalDimensions.current
                // The empty content description gives the icon no spoken label.
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_close_weak
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .width(dim.iconSizes().medium())
                )
            }
            else -> {
                // p1 must be a non-null Modifier here, or the cast throws.
                val modifier = p1 as Modifier
                val dim = LocalDimensions.current
                // padding returns a new Modifier chained after the given one, and that value
                // becomes invoke's result.
                modifier.padding(top = dim.spacing().large())
            }
        }
    }
}

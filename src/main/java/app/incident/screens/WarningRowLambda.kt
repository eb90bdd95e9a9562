/*
 * Composable callable whose branch is fixed by i: 0 draws the accident icon at the theme's regular
 * icon size with no content description, and any other value runs the argument as composable
 * content.
 */
package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R

class WarningRowLambda(
    val i: Int,
) {
    @Composable
    operator fun invoke(rowScope: Any?) {
        when (i) {
            0 -> {
                val painter = painterResource(R.drawable.ic_accident)
                val paddingMedium = FMXTheme.dimensions.iconSizes()
                Image(
                    painter,
                    null,
                    Modifier.size(paddingMedium.regular()),
                )
            }
            else -> {
                // In this branch the argument must be a no-argument composable lambda, and
                // anything else fails the cast at run time.
                val function2 = rowScope as @Composable () -> Unit
                function2()
            }
        }
    }
}

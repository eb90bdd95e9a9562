/*
 * Composable callable whose branch is fixed by i: 0 draws the wdw icon at the theme's large icon
 * size, and any other value shows BriviNoBanner stretched to the full width.
 */
package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.telmetro.BriviNoBanner
import theme3.FMXTheme
import rge.tech.usuarios.R

class WarningsLambda(
    val i: Int,
) {
    @Composable
    operator fun invoke() {
        when (i) {
            0 -> {
                val painter = painterResource(R.drawable.ic_wdw)
                val paddingMedium = FMXTheme.dimensions.iconSize
                // No content description is given, so accessibility services treat the icon as
                // decorative.
                Image(
                    painter,
                    null,
                    Modifier.size(paddingMedium.large.value),

                )
            }
            else -> {
                BriviNoBanner(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

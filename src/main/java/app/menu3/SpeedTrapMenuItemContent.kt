/*
 * Draws the text column of a speed-trap menu item in one of three states chosen by the count:
 * shimmering placeholders while the count is null, muted "none known" texts for zero, and the
 * count with its city otherwise. The city is read only once a count is present.
 */
package app.menu3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import theme2.LocalAppColors
import theme3.themeColors
import theme3.themeDimensions
import language.stringResourceLocale
import animation.shimmerBackground

import rge.tech.usuarios.R

class SpeedTrapMenuItemContent(private val city: String?, private val speedTrapCount: Int?) {

    @Composable
    operator fun invoke() {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            when (speedTrapCount) {
                // A null count means it is still loading, so two shimmer boxes stand in for the
                // title and subtitle: 181 dp by the theme title height, then 133 dp by 19 dp, with
                // a 4 dp gap between them.
                null -> {
                    Box(
                        modifier = Modifier
                            .size(181.dp, themeDimensions().heights.title)
                            .shimmerBackground(
                                shape = RoundedCornerShape(26.6f.dp),
                                color = themeColors().content.placeholder
                            )
                    )
                    Spacer(Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .size(133.dp, 19.dp)
                            .shimmerBackground(
                                shape = RoundedCornerShape(26.6f.dp),
                                color = themeColors().content.placeholder
                            )
                    )
                }
                // Zero gets its own message, and both lines use the muted content colour.
                0 -> {
                    menuItemTitleText(stringResourceLocale(R.string.no_midalix_known), LocalAppColors.current.content.muted)
                    menuItemSubtitle(stringResourceLocale(R.string.in_x, city!!), LocalAppColors.current.content.muted)
                }
                else -> {
                    // Any other value, negatives included, is formatted into the title; for
                    // example, 3 goes into x_speed_traps. Both lines are drawn without the muted
                    // colour argument.
                    menuItemTitleText(stringResourceLocale(R.string.x_speed_traps, speedTrapCount))
                    menuItemSubtitle(stringResourceLocale(R.string.in_x, city!!))
                }
            }
        }
    }
}

/*
 * Builds the body of the traffic jam menu item as a column aligned to the top and start, picking
 * one of four layouts: loading placeholders, a no-jams message, a colored jam length, or a plain
 * delay text. The class is itself a composable function type, so an instance can be passed
 * wherever a composable lambda is expected. Every branch except the placeholders ends with the
 * road name line.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import language.stringResourceLocale
import animation.shimmerBackground as skeleton
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

class TrafficJamMenuItemContent(
    private val roadName: String?,
    private val lengthKm: Int?,
    private val colorResId: Int?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // lengthKm is checked first, so a null length always shows placeholders, even when
            // roadName and colorResId are set.
            if (lengthKm == null) {
                // Placeholder bars while no length is known
                Box(
                    modifier = Modifier
                        .size(181.dp, FMXTheme.dimensions.placeholder.lineHeight.value.dp)
                        .skeleton(RoundedCornerShape(26.6.dp), FMXTheme.colors.neutral.light)
                )

                // The gap separates the two skeleton bars; the first bar's height follows the
                // theme's placeholder line height, while the second is fixed at 19 dp.
                Spacer(Modifier.height(4.dp))

                Box(
                    modifier = Modifier
                        .size(133.dp, 19.dp)
                        .skeleton(RoundedCornerShape(26.6.dp), FMXTheme.colors.neutral.light)
                )
            } else if (lengthKm == 0) {
                menuItemSubtitle(
                    subtitle = stringResourceLocale(R.string.no_traffic_jams_known),
                    color = LocalFmxColors.current.neutral.dark,
                )

                // roadName!! throws if the road name is null, here and in both later branches, so
                // a road must be supplied whenever lengthKm is non-null.
                menuItemTitleText(
                    stringResourceLocale(R.string.in_x, roadName!!),
                    color = LocalFmxColors.current.neutral.dark,
                )
            } else if (colorResId != null) {
                menuItemTitle(
                    buildAnnotatedString {
                        // With lengthKm 3, for example, only the formatted length string gets the
                        // resource color. It is followed by a space and the lowercased traffic jam
                        // word in the default style.
                        withStyle(style = SpanStyle(color = colorResource(id = colorResId))) {
                            append(stringResourceLocale(R.string.common_length_km, lengthKm.toString()))
                        }
                        append(" ")
                        append(stringResource(R.string.common_traffic_jam).lowercase())
                    }
                )

                menuItemTitleText(stringResourceLocale(R.string.in_x, roadName!!))
            } else {
                // Without a color, the length goes to the delay format as an Int rather than as a
                // string.
                menuItemSubtitle(stringResourceLocale(R.string.x_km_delay, lengthKm))

                menuItemTitleText(stringResourceLocale(R.string.in_x, roadName!!))
            }
        }
    }
}

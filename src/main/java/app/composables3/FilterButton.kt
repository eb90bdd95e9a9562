/*
 * Draws a clickable filter control whose look depends on how many filters are active. When the
 * count is positive it uses a filled brand background, white content and a label that includes the
 * number. Otherwise it uses a neutral surface, brand-colored content and the plain label. All
 * three values are chosen first and then shared by the row, the tinted icon and the text, so they
 * always agree.
 */
package app.composables3

import theme3.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import animation.rippleClickable
import app.valsaza.ThemeLongValsaZa
import app.valsaza.ThemeValsaZa
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun FilterButton(
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Each of these choices tests count > 0, so zero and negative counts both get the unselected
    // look; for example, a count of 3 gives brand primary here and a count of 0 gives the neutral
    // surface.
    val backgroundColor =
        if (count > 0)
            FMXTheme.colors.brand().primary()
        else
            FMXTheme.colors.neutral().surface()

    val buttonContentColor =
        if (count > 0)
            Color.White
        else
            FMXTheme.colors.brand().primary()

    val text =
        if (count > 0) {
            // The count is turned into text and spread as a vararg into the formatted resource, so
            // a count of 2 passes "2" to the template.
            stringResourceLocale(R.string.action_filter_x, *arrayOf(count.toString()))
        } else {
            stringResource(R.string.action_filter)
        }

    // Modifier order matters here: clipping before the background and the click handler keeps the
    // fill and the ripple inside the rounded shape, and the padding comes last so it falls inside
    // the clickable area. The ripple is given the current background color, and the end padding
    // comes from a different spacing source than the other three sides.
    Row(
        modifier = modifier
            .height(FMXTheme.dimensions.sizes().buttonHeight())
            .roundedClip()
            .background(backgroundColor)
            .rippleClickable(backgroundColor) {
                onClick()
            }
            .padding(
                start = AppTheme.dimensions.spacing.padding,
                top = AppTheme.dimensions.spacing.padding,
                end = ThemeUtils.getSpacing(),
                bottom = AppTheme.dimensions.spacing.padding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is centered in a fixed-size container, so its slot keeps the same width
        // whatever the icon's own size is.
        Box(
            modifier = Modifier
                .size(FMXTheme.dimensions.sizes().iconContainerSize())
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = "",
                colorFilter = ColorFilter.tint(buttonContentColor),
                modifier = Modifier
                    .size(FMXTheme.dimensions.sizes().iconSize())
                    .align(Alignment.Center)

            )
        }

        Text(
            modifier = Modifier
                .wrapContentSize(),
            text = text,
            color = buttonContentColor,
            fontSize = AppTheme.dimensions.textSizes.bodySize,
            fontWeight = FontWeight.W600,
        )
    }
}

/*
 * Renders a fixed-height rounded card with a circular home or work icon on the left and text
 * content chosen from the shape of `MelsaVikState`. The `when` in `MelsaVik` maps each state kind
 * to one of two content composables. Loading shows two shimmer bars. The three "no home", "no
 * work" and "no route" states show only their title. A found route passes a duration, a via line
 * and an optional delay colour to `RouteContentContainer`, which decides its layout purely from
 * which of those arguments are null.
 */
package app.compose.melsavik

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.signal.headlineLineHeight
import app.content.signal.supportingLineHeight
import app.ui.compose3.secondaryTextColor
import animation.shimmerBackground
import theme3.FMXTheme
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip

@Composable
fun MelsaVik(
    modifier: Modifier = Modifier,
    melsaVikState: MelsaVikState
) {
    // The background is painted with a 16dp rounded shape and then `roundedClip` is applied.
    // Spacing between the icon circle and the text column comes from the theme's medium spacing,
    // not a fixed dp.
    Row(
        modifier = modifier
                .fillMaxWidth()
                .height(88.dp)
                .background(FMXTheme.colors.backgroundColors.elevated, RoundedCornerShape(16.dp)).roundedClip(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.Start)
    ) {
        // The icon is centred by its own `align(Alignment.Center)`, so the box's `TopStart`
        // content alignment has no visible effect on it.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(FMXTheme.colors.icon.container.background),
            contentAlignment = Alignment.TopStart
        ) {
            // Only `isHome` picks the icon, so every state that is not home, including loading and
            // the no-route states, shows the work icon.
            Image(
                painter = if (melsaVikState.isHome) painterResource(R.drawable.ic_home) else painterResource(R.drawable.ic_work),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(FMXTheme.dimensions.pictogram.medium),
                contentDescription = ""
            )
        }

        // This `when` is used as a statement, so a state matching no branch draws only the icon.
        // The three no-data states pass just `titleText`, which leaves the other parameters null
        // and yields a single headline line.
        when (melsaVikState) {
            is MelsaVikState.Loading -> LoadingContentContainer()
            is MelsaVikState.NoHomeAdded -> RouteContentContainer(titleText = melsaVikState.titleText)
            is MelsaVikState.NoWorkAdded -> RouteContentContainer(titleText = melsaVikState.titleText)
            is MelsaVikState.NoRouteFound -> RouteContentContainer(titleText = melsaVikState.titleText)
            is MelsaVikState.RouteFound -> {
                // Only this state supplies all the optional fields. For example, a duration and a
                // title render side by side on one line, with the via text underneath.
                RouteContentContainer(
                    titleText = melsaVikState.titleText,
                    routeDuration = melsaVikState.routeDuration,
                    viaString = melsaVikState.viaString,
                    delayColor = melsaVikState.delayColor
                )
            }
        }
    }
}

@Composable
fun LoadingContentContainer(modifier: Modifier = Modifier) {
    // The two placeholder bars stand in for the headline line and the via line, 8dp apart and
    // centred vertically in the row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .width(181.dp)
                .height(24.dp)
                .shimmerBackground(CircleShape, Color.LightGray)
        )
        Box(
            modifier = Modifier
                .width(133.dp)
                .height(24.dp)
                .shimmerBackground(CircleShape, Color.LightGray)
        )
    }
}

/**
 * `delayColor` is an ARGB int, converted with `Color(Int)`, and it only affects the duration text.
 * A null `routeDuration` switches to the title-only layout, whatever `delayColor` holds.
 */
@Composable
fun RouteContentContainer(
    modifier: Modifier = Modifier,
    delayColor: Int? = null,
    viaString: String? = null,
    routeDuration: String? = null,
    titleText: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        if (routeDuration != null) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // With no `delayColor`, the duration uses the same primary headline colour as a
                // lone title.
                Text(
                    text = routeDuration,
                    color = if (delayColor != null) Color(delayColor) else FMXTheme.colors.text.headline.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = headlineLineHeight()
                )
                // After a duration, the title is drawn in the secondary text colour at the same
                // size and weight, so the duration stands out.
                Text(
                    text = titleText,
                    color = secondaryTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = headlineLineHeight()
                )
            }
        } else {
            // A lone title uses the theme's `titleLineHeight` instead of `headlineLineHeight()`.
            Text(
                text = titleText,
                color = FMXTheme.colors.text.headline.primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.W700,
                lineHeight = FMXTheme.dimensions.font.titleLineHeight
            )
        }
        // The via line is clamped to one line and ellipsized so it cannot push the card past its
        // 88dp height.
        if (viaString != null) {
            Text(
                text = viaString,
                color = FMXTheme.colors.subtitle.color,
                fontSize = FMXTheme.dimensions.font.bodySize,
                fontWeight = FontWeight.W700,
                lineHeight = supportingLineHeight(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

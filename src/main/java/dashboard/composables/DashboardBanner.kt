/*
 * Lays out the dashboard header row from the values the caller passes in. Apart from one
 * remembered interaction source it keeps no state, so the row redraws whenever the name, country,
 * code or count changes. The left cell takes the spare width and masks the scrolling name with a
 * gradient. The right cell is a single tap target whose click goes straight to
 * onUsersAheadClicked.
 */
package dashboard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui2.DstInBrushOverlay
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The dashboard header's row: the road name scrolling on the left, and on the right the users-ahead
 * icon with their count, which opens the users-ahead dialog. In the Netherlands (country index 0) the
 * icon is the users icon; elsewhere it is the country's own on-road icon.
 */
@Composable
fun DashboardBanner(
    roadName: String,
    currentCountry: Country,
    countryCode: Int,
    usersAheadCount: Int?,
    onUsersAheadClicked: () -> Unit,
) {
    // SpaceBetween pushes the name cell and the users-ahead cell to opposite edges, and
    // CenterVertically lines the icon and both texts up on one axis.
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = FMXTheme.dimensions.spacing.medium,
            vertical = FMXTheme.dimensions.spacing.medium,
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The road name fades out at its end edge while it scrolls.
        Box(
            modifier = Modifier.weight(0.9f, true)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent(DstInBrushOverlay(Brush.horizontalGradient(0.85f to Color.Black, 1f to Color.Transparent))),
        ) {
            // basicMarquee scrolls this single line sideways when it is wider than its cell. The
            // Box's weight of 0.9 with fill true gives it all the width left after the right cell
            // is measured. The Offscreen layer gives the overlay its own buffer, so the fade
            // touches this text alone. The mask is fully opaque up to 85% of the cell's width and
            // fades to transparent over the last 15%.
            Text(
                text = roadName,
                modifier = Modifier.basicMarquee(),
                color = FMXTheme.colors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The source is remembered so the same one survives recomposition, and with indication
        // null a tap shows no ripple or highlight.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes after padding in the modifier chain, so the start padding that keeps
        // this cell away from the name is not part of the tap area.
        Row(
            modifier = Modifier.padding(start = FMXTheme.dimensions.spacing.medium).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onUsersAheadClicked,
            ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The branch reads only countryCode; currentCountry is used just for the else case's
            // image.
            if (countryCode == 0) {
                // The vector icon is tinted with the primary text colour, while the country image
                // below is drawn in its own colours.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.fmx_ic_users_ahead),
                    contentDescription = "",
                    modifier = Modifier.size(FMXTheme.dimensions.iconSize.large.value),
                    tint = FMXTheme.colors.textPrimary,
                )
            } else {
                // The painter comes from the country's own resource id, so each country shows its
                // own picture here.
                Image(
                    painter = painterResource(id = currentCountry.onRoadIconRes),
                    contentDescription = "",
                    modifier = Modifier.size(FMXTheme.dimensions.iconSize.large.value),
                )
            }
            // This Spacer has only horizontal padding, so its width is twice the small spacing,
            // one on each side.
            Spacer(modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.small))
            // No count yet shows nothing rather than "null".
            Text(
                text = usersAheadCount?.toString() ?: "",
                color = FMXTheme.colors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp,
            )
        }
    }
}

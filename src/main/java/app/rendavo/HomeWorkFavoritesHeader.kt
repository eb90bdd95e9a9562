/*
 * Builds a scrollable row of three pill-shaped shortcut buttons for Home, Work and Favorites. Each
 * press reports its DestinationGroup to one shared callback. The Home and Work icons change
 * depending on whether that place is already set. IconTextButton draws each pill: a rounded,
 * clickable row with a ripple, an icon and a label.
 */
package app.rendavo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.DestinationGroup

import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun HomeWorkFavoritesHeader(
    isHome: Boolean,
    isWork: Boolean,
    onItemClicked: (type: DestinationGroup) -> Unit,
) {
    // Gives the gap between the buttons.
    val spacing = LocalDimensions.dimensions.current

    // The padding comes after horizontalScroll, so the 16dp side insets sit inside the scrolling
    // content and scroll with the buttons instead of staying fixed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Absolute.spacedBy(spacing.spacing.itemSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // If isHome is true, the button shows the house icon. If it is false, it shows the plus
        // icon, which marks Home as not yet set.
        IconTextButton(
            icon =
                if (isHome) {
                    R.drawable.ic_house_low_details
                } else {
                    R.drawable.ic_plus_blue
                },
            text =
                stringResourceLocale(
                    R.string.common_home,
                ),
            onClick =
                remember(onItemClicked) { {
                    onItemClicked(DestinationGroup.HOME)
                } },
        )
        // Same rule as Home: the briefcase icon when isWork is true, otherwise the plus icon.
        IconTextButton(
            icon =
                if (isWork) {
                    R.drawable.ic_work_case
                } else {
                    R.drawable.ic_plus_blue
                },
            text =
                stringResourceLocale(
                    R.string.common_work,
                ),
            onClick =
                remember(onItemClicked) { {
                    onItemClicked(DestinationGroup.WORK)
                } },
        )
        // Favorites has no set or unset state, so it always shows the star.
        IconTextButton(
            icon = R.drawable.ic_star,
            text =
                stringResourceLocale(
                    R.string.favorites,
                ),
            onClick =
                remember(onItemClicked) { {
                    onItemClicked(DestinationGroup.FAVORITES)
                } },
        )
    }
}

/**
 * Renders a 48dp-high pill that fits its content width, with an icon followed by a label. Both are
 * tinted with the theme icon color, and a click calls onClick.
 */
@Composable
fun IconTextButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val spacing = ThemeUtils.getSpacing()
    // Remembered so that press and ripple state survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. clip comes before clickable, so both the touch ripple and the
    // background are cut to the circle shape. padding comes after background, so the fill also
    // covers the horizontal inset.
    Row(
        modifier =
            modifier
                .height(48.dp)
                .wrapContentWidth()
                .clip(CircleShape)
                .clickable(
                    onClick = onClick,
                    interactionSource = interactionSource,
                    indication = ripple(true),
                ).background(FMXTheme.colors.permissions.abstracts.low)
                .padding(horizontal = spacing, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the text next to the icon already labels the button.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = FMXTheme.colors.iconTint,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = FMXTheme.colors.iconTint,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/*
 * Draws a one-row settings card with a 64 dp icon on the left and a column of two single-line
 * texts on the right, taken from a SettingsSmallSignalItem. The card has square top corners and
 * rounded bottom corners sized by the theme's card radius, with a shadow and a background behind
 * that shape.
 */
package settings.warnings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme3.AppTheme
import app.ui.compose3.getPrimaryColor
import app.ui.compose3.roundedClip
import theme3.FMXTheme

/**
 * The caller's modifier is applied first, so its size or padding wraps the shadow, clip and
 * background added below.
 */
@Composable
fun SettingsSignalSmallItem(
    modifier: Modifier,
    settingsSmallSignalItem: SettingsSmallSignalItem
) {
    // The shadow comes before the clip so it is drawn outside the rounded shape and is not cut
    // off, and the background comes after the clip so it fills only the rounded area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .shadow(
                6.dp,
                RoundedCornerShape(0.dp, 0.dp, AppTheme.dimensions.cornerRadii.card, AppTheme.dimensions.cornerRadii.card)
            )
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp, 0.dp, AppTheme.dimensions.cornerRadii.card, AppTheme.dimensions.cornerRadii.card))
            .background(FMXTheme.colors.surfaceContainerLowest)
            .roundedClip()
    ) {
        // The icon is a drawable resource id, decoded by painterResource.
        Image(
            painter = painterResource(id = settingsSmallSignalItem.icon),
            contentDescription = null, // decorative
            modifier = Modifier.size(64.dp)
        )
        // The start padding spaces the text away from the icon, and fillMaxWidth lets the text
        // column take all the width the icon leaves.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = FMXTheme.dimensions.spacing.medium)
        ) {
            // The title is kept to one line, and longer text ends in an ellipsis.
            Text(
                text = settingsSmallSignalItem.titleText,
                color = FMXTheme.colors.textPrimary,
                fontWeight = FontWeight.W800,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.headlineMedium
            )
            // A null secondaryText becomes an empty string, so this second Text is still laid out
            // rather than skipped.
            Text(
                text = settingsSmallSignalItem.secondaryText.orEmpty(),
                color = getPrimaryColor(),
                style = AppTheme.typography.titleLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

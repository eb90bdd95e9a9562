/*
 * Renders one row of a destination search list. It picks an icon and a tint from the destination's
 * flags. It then passes them to defaultItem with a click callback that returns the destination and
 * a title/details text column. Selection, enabled state and background color go straight through
 * to defaultItem.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.core.coroutines.isNotNullOrEmpty
import app.valsaza.ThemeLongValsaZa
import app.theme.ContentColor
import app.ui.composables3.defaultItem
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.FMXTheme
import theme3.AppTheme
import androidx.compose.ui.unit.dp

@Composable
fun DestinationSearchItem(
    modifier: Modifier,
    destination: Destination,
    content: @Composable (RowScope.() -> Unit) = primaryLambda,
    selected: Boolean = true,
    enabled: Boolean = true,
    flags: Color = ColorResources.LocalFmxColors.current.palette().tones().base(),
    onClick: (Destination) -> Unit,
) {
    // Branch order sets precedence: home, then work, then the contacts group, then favorite. For
    // example, a home destination that is also a favorite gets the house icon, not the favorite
    // icon.
    val iconRes = when {
        destination.isHomeDestination -> R.drawable.ic_house_low_details
        destination.isWorkDestination -> R.drawable.ic_work_case
        // Compares the stored group value with the CONTACTS entry's databaseEnum, not with the
        // enum constant itself.
        destination.destinationGroupEnum == DestinationGroup.CONTACTS.databaseEnum ->
            R.drawable.icon_contact_small
        destination.isFavorite -> R.drawable.ic_favorite_selected
        else -> R.drawable.ic_location_pin_white
    }

    // The tint follows a different rule from the icon. Favorite, home or work destinations get
    // primaryColor, while a contact that is not a favorite stays gray.
    val tintRes = when {
        destination.isFavorite || destination.isHomeOrWorkDestination ->
            R.color.primaryColor
        else ->
            R.color.fmx_gray_400
    }


    // Arguments are positional. The null, 0.dp and empty-string values are fixed for this row and
    // fill defaultItem's other slots.
    defaultItem(
        modifier,
        {
            // Hands the whole destination back, so callers don't need to capture it themselves.
            onClick(destination)
        },
        null,
        0.dp,
        0.dp,
        "",
        DefaultItemContent(iconRes, tintRes),
        {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    text = destination.destinationTitle,
                    color = FMXTheme.colors.textPrimary,
                    fontSize = AppTheme.dimensions.textSizes.bodySize,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                )
                // The details line is drawn only when details is non-empty, so rows without
                // details show the title alone. Both lines are capped at one line with an
                // ellipsis.
                if (destination.details.isNotNullOrEmpty())
                Text(
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    text = destination.details,
                    color = FMXTheme.colors.textPrimary,
                    fontSize = ContentColor.textSize(),
                    textAlign = TextAlign.Start,
                )
            }
        },
        null, content,
        selected = selected,
        enabled =  enabled,
        backgroundColor = flags
    )

}

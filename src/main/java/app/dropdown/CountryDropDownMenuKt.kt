/*
 * Builds a country picker on top of the generic DropDownMenu. The closed header shows only the
 * selected country's flag. Each open entry shows a flag, a label and, for the selected entry, a
 * tinted check mark. CountryDropDownMenu passes the country list, the selection and the callback
 * through, and supplies the two item renderers. A row is marked selected when its country equals
 * selectedItem.
 */
package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.spacedByTheme

@Composable
public fun CountryDropDownMenu(
    modifier: Modifier,
    headerModifier: Modifier,
    menuModifier: Modifier = Modifier,
    entries: ArrayList<Country>,
    expanded: Boolean = true,
    selectedItem: Country,
    onItemSelected: (Country) -> Unit,
) {
    // The outer modifier always gets an extra 60 dp height. The list and the callback are
    // forwarded unchanged, so the caller keeps the selection state.
    DropDownMenu<Country>(
        modifier = modifier.height(60.dp),
        headerModifier = headerModifier,
        menuModifier = menuModifier,
        items = entries,
        selectedItem = selectedItem,
        onItemSelected = onItemSelected,
        followContent = { Spacer(modifier = Modifier.height(24.dp)) },
        controlContent = { country: Country ->
            MenuControllerContent(expanded = expanded) {
                // The header shows the flag only, with no label.
                CountryDropDownItem(modifier = Modifier, country = country)
            }
        },
        itemContent = { country: Country, _: Int ->
            ExpandedCountryDropDownItem(
                modifier = Modifier,
                country = country,
                selected = country == selectedItem
            )
        }
    )
}

/**
 * Draws the row for one open entry. selected comes from comparing the entry with selectedItem
 * using ==, so it depends on how Country defines equality.
 */
@Composable
internal fun ExpandedCountryDropDownItem(
    modifier: Modifier,
    country: Country,
    selected: Boolean,
) {
    // The row is fixed at 214 dp wide, and the theme sets the spacing between flag, label and
    // check mark.
    Row(
        modifier = modifier.width(214.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = spacedByTheme(Arrangement)
    ) {
        Image(painter = painterResource(id = country.flag), contentDescription = null)

        // weight(1f) gives the label all the width left after the images, which keeps the check
        // mark at the row's end. A long label is squeezed rather than pushing the check mark out.
        Text(
            modifier = Modifier.weight(1f),
            text = country.label(),
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.inter)),
            textAlign = TextAlign.Start
        )

        // An unselected row has no third child, so its label also takes the 24 dp the check mark
        // would use.
        if (selected)
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                colorFilter = ColorFilter.tint(FMXTheme.colors.iconTint)
            )
    }
}

@Composable
internal fun CountryDropDownItem(
    modifier: Modifier,
    country: Country,
) {
    // The caller's modifier is applied to the flag image itself.
    Image(painter = painterResource(id = country.flag), contentDescription = null, modifier = modifier)
}

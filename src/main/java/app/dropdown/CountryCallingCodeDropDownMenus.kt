/*
 * Draws the country calling-code picker of a phone field. CountryCallingCodeItem puts a country's
 * flag and calling code in one row. CountryCallingCodeDropDownMenu passes the countries, the
 * selection and the callback to the generic DropDownMenu: headerModifier goes to the selected
 * item, and the menu content gets a plain Modifier. JvmName fixes the Java class name of these
 * top-level functions.
 */
@file:JvmName("CountryCallingCodeDropDownMenus")

package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.talririx.fmx.models.data.country.Country
import theme3.FMXTheme

/** A country's flag and calling code. */
@Composable
fun CountryCallingCodeItem(modifier: Modifier, country: Country) {
    // The theme's small spacing separates flag and code, and vertical centring lines them up.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag has a null content description, so the calling code text beside it carries the
        // meaning.
        Image(painter = painterResource(id = country.flag), contentDescription = null)
        Text(text = country.callingCode, color = FMXTheme.colors.textPrimary)
    }
}

/** The calling-code picker of a phone number field: the selected country in [headerModifier]'s box, the others in the menu. */
@Composable
fun CountryCallingCodeDropDownMenu(
    modifier: Modifier,
    headerModifier: Modifier,
    items: List<Country>,
    selectedItem: Country,
    onSelect: (Country) -> Unit,
) = DropDownMenu(
    modifier = modifier,
    contentModifier = Modifier,
    itemModifier = headerModifier,
    items = items,
    selectedItem = selectedItem,
    onItemSelected = onSelect,
    selectedItemFactory = countryCallingCodeItemLambda,
    dropdownItemFactory = countrySemanticsLambda,
)

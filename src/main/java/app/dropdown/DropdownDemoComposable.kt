/*
 * Demo that keeps the chosen Country in local state, starting at Netherlands. It passes a fixed
 * list of countries to CountryCallingCodeDropDownMenu.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import nl.talririx.fmx.models.data.country.Country

@Composable
fun DropdownDemoComposable() {
    var selected by remember { mutableStateOf<Country>(Country.Netherlands) }
    val others = emptyArray<Country>()
    val countries = arrayListOf(
        Country.Netherlands,
        Country.Belgium,
        Country.Germany,
        Country.France,
        Country.Luxembourg,
        Country.Austria,
        Country.Switzerland,
        Country.Denmark,
        Country.Spain,
        Country.Italy,
        Country.UnitedKingdom,
        Country.Poland,
        Country.Czech,
        Country.Sweden,
    )
    countries.addAll(others)

    // The trailing lambda is the selection callback. Assigning selected recomposes this function,
    // so the menu shows the new country.
    CountryCallingCodeDropDownMenu(
        Modifier,
        Modifier,
        countries,
        selected
    ) { selected = it }
}

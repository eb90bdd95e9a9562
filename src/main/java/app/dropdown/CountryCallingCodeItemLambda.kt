/*
 * Adapts CountryCallingCodeItem to the (Modifier, item) shape of DropDownMenu's
 * selectedItemFactory parameter.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.fmx.models.data.country.Country

val countryCallingCodeItemLambda: @Composable (Modifier, Country) -> Unit = { modifier, country ->
    CountryCallingCodeItem(
        modifier = modifier,
        country = country
    )
}

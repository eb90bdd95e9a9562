/*
 * Adapts CountryCallingCodeItem to the (item, index) shape of DropDownMenu's dropdownItemFactory.
 * The index is ignored, and an empty semantics block is attached.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import nl.talririx.fmx.models.data.country.Country

val countrySemanticsLambda: @Composable (Country, Int) -> Unit = { country, _ ->
    CountryCallingCodeItem(
        modifier = Modifier.semantics { },
        country = country
    )
}

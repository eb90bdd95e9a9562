/*
 * Shows a single CountryCallingCodeItem for Germany on a white background, so the row can be
 * viewed on its own.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.talririx.fmx.models.data.country.Country

@Composable
fun DropdownPreviewComposable() {
    CountryCallingCodeItem(
        modifier = Modifier.background(Color.White),
        country = Country.Germany
    )

}

package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.texts.LicensePlateField
import nl.talririx.fmx.models.data.country.Country

/**
 * The plate input with its country picker ([LicensePlateField]) under the parameter names the
 * add-plate screen gives it.
 */
@Composable
internal fun LicensePlateTextField(
    modifier: Modifier = Modifier,
    value: String,
    country: Country,
    countries: ArrayList<Country>,
    onCountryChanged: (Country) -> Unit,
    onValueChanged: (String) -> Unit,
) {
    LicensePlateField(
        modifier = modifier,
        text = value,
        selectedItem = country,
        countries = countries,
        onCountrySelectedChanged = onCountryChanged,
        onTextChanged = onValueChanged,
    )
}

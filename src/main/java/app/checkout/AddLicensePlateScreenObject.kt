package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.fmx.models.data.country.Country

/**
 * The add-licence-plate step ([AddLicensePlate]) under the names its callers give it: the toll
 * screens and the restart lambda call `AddLicensePlateScreen.AddLicensePlate(...)`, the licence
 * plate management calls `AddLicensePlateScreen(...)`, and the parking link flow names the
 * parameters after its view model's flows.
 */
object AddLicensePlateScreen {

    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        licensePlate: String,
        enabled: Boolean,
        loading: Boolean,
        country: Country,
        onCountryChanged: (Country) -> Unit,
        onLicensePlateChanged: (String, Country) -> Unit,
        onAddLicensePlate: () -> Unit,
        norsavexOnboarding: Boolean,
    ) = AddLicensePlate(modifier, licensePlate, enabled, loading, country, onCountryChanged, onLicensePlateChanged, onAddLicensePlate, norsavexOnboarding)

    @JvmStatic
    @Composable
    fun AddLicensePlate(
        modifier: Modifier = Modifier,
        licensePlate: String,
        enabled: Boolean,
        loading: Boolean,
        country: Country,
        onCountryChanged: (Country) -> Unit,
        onLicensePlateChanged: (String, Country) -> Unit,
        onAddLicensePlate: () -> Unit,
        norsavexOnboarding: Boolean,
    ) = app.checkout.AddLicensePlate(modifier, licensePlate, enabled, loading, country, onCountryChanged, onLicensePlateChanged, onAddLicensePlate, norsavexOnboarding)

    /** The link flow's names: the typed plate and its validity, the picked country, the add action. */
    @JvmName("AddLicensePlateLinkStep")
    @Composable
    fun AddLicensePlate(
        modifier: Modifier = Modifier,
        licensePlateInput: String,
        isValid: Boolean,
        isLoading: Boolean,
        selectedCountry: Country,
        onSelectCountry: (Country) -> Unit,
        onValueChange: (String, Country) -> Unit,
        showFlott: Boolean,
        onClickFlott: () -> Unit,
    ) = app.checkout.AddLicensePlate(modifier, licensePlateInput, isValid, isLoading, selectedCountry, onSelectCountry, onValueChange, onClickFlott, showFlott)
}

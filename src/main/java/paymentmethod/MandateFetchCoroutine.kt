/*
 * Reads the name and address fields from the form state and adds the country code, the user's
 * language and the IBAN verification redirect link. It then asks the view model to update the
 * customer and create a mandate, and returns that result.
 */
package paymentmethod

import android.content.Context
import androidx.compose.runtime.State
import app.core.coroutines.getLocalizedContext
import notification.permission.indexOfCountryCode
import language.Language
import locale.LocaleResolver
import ui.address.NawuiState
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.model.Mandate
import rge.tech.usuarios.R

class MandateFetchCoroutine(
    private val viewModel: PaymentMethodViewModel,
    private val context: Context,
    private val uiState: State<NawuiState>
) {
    suspend fun fetch(): Mandate? {
        val firstName = uiState.value.firstName
        val lastName = uiState.value.lastName
        val street = uiState.value.street
        val zipCode = uiState.value.zipcode
        val city = uiState.value.place
        // The form's country is turned into an index by indexOfCountryCode, and that index into a
        // code by UserCountries.get44411CountryCode.
        val countryCode = UserCountries.get44411CountryCode(uiState.value.country.indexOfCountryCode())

        val locale = LocaleResolver.resolveLocale(getLocalizedContext(context))
        // The language code comes from the locale resolved against the localized context, not from
        // the form.
        val language = Language.toCode(locale)

        val redirectUrl = context.getString(R.string.open_parking_onboarding_iban_verified_link)

        return viewModel.updateCustomerAndCreateMandate(
            firstName = firstName,
            lastName = lastName,
            street = street,
            zipCode = zipCode,
            city = city,
            countryCode = countryCode,
            language = language,
            redirectUrl = redirectUrl
        )
    }
}

/*
 * Builds a mandate request from the billing details held in Compose state and hands it to the
 * payment view model, which updates the customer and creates a mandate. The request also carries
 * the country code, the language derived from the localized context's locale, and the IBAN
 * verified link as the success link. It returns whatever mandate the view model produces, which
 * may be null. IbanMandateLaunchCoroutine runs it inside withContext on the IO dispatcher.
 */
package norsavex.navigation

import android.content.Context
import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState as BillingDetails
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.model.Mandate
import notification.permission.indexOfCountryCode
import locale.LocaleResolver
import language.Language
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

internal class IbanMandateFetchCoroutine(
    val paymentMethodViewModel: PaymentMethodViewModel,
    val context: Context,
    val ibanState: State<BillingDetails>,
) {
    suspend fun run(): Mandate? {
        val firstName = ibanState.value.firstName
        val lastName = ibanState.value.lastName
        val street = ibanState.value.street
        val postalCode = ibanState.value.zipcode
        val city = ibanState.value.place
        // The country value is first turned into an index by indexOfCountryCode.
        // get44411CountryCode then maps that index to the country code sent with the request.
        val coutryCodeNo = ibanState.value.country.indexOfCountryCode()
        val country = UserCountries.get44411CountryCode(coutryCodeNo)
        val localizedContext = context.getLocalizedContext()
        val locale = LocaleResolver.resolveLocale(localizedContext)
        // The language code comes from the locale of the localized context, not directly from the
        // context passed in.
        val lang = Language.codeOf(locale)

        val successLink = context.getString(R.string.open_norsavex_iban_verified_link)
        val newMandate = paymentMethodViewModel.updateCustomerAndCreateMandate(
            firstName, lastName, street, postalCode, city, country, lang, successLink)
        return newMandate
    }
}

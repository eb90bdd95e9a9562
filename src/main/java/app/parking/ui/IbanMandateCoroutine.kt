/*
 * Creates an IBAN payment mandate from the address form state, stores it, opens its URL externally
 * and then moves to the payment activation screen. run fetches the mandate on the IO dispatcher
 * through a nested helper. That helper reads the form values, maps country and app language to
 * request codes and passes a verification link resource. A null result ends run with nothing
 * saved, opened or navigated. Otherwise the steps run in a fixed order: save, open, navigate.
 */
package app.parking.ui

import ui.address.NawuiState
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import notification.permission.indexOfCountryCode
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.navigateSafelyToRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.Language
import locale.LocaleResolver
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.model.Mandate
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import app.feature.payment.PaymentMethodViewModel
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys

/** Runs coroutine logic related to iban mandate. */
class IbanMandateCoroutine(
    private val context: Context,
    private val controller: NavHostController,
    private val mandateRepository: PaymentMethodViewModel,
    private val mandateState: State<NawuiState>,
) {

    suspend fun run() {
        // The repository call runs on the IO dispatcher, and run resumes on the caller's context
        // for the Android calls that follow.
        val mandate = withContext(Dispatchers.IO) {
            MandateFetchCoroutine(
                mandateRepository = mandateRepository,
                context = context,
                mandateState = mandateState,
            ).fetchMandate()
        }
        if (mandate == null) {
            return
        }

        // Only the mandate field of the result is stored under its preference key; the URL is not
        // persisted.
        PreferenceKeys.fmPaymentMandate.save(context, mandate.mandate)

        context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(mandate.url) })

        with(controller) {
            navigateSafelyToRoute(ParkingSubDestinations.ActivateSelectedPaymentMethod, null)
        }
    }

    /** Fetches mandate coroutine task. */
    private class MandateFetchCoroutine(
        private val mandateRepository: PaymentMethodViewModel,
        private val context: Context,
        private val mandateState: State<NawuiState>,
    ) {
        suspend fun fetchMandate(): Mandate? =
            with(mandateState.value) {
                // All fields come from one snapshot of mandateState.value, taken when fetchMandate
                // starts.
                val firstName = firstName
                val lastName = lastName
                val street = street
                val zipcode = zipcode
                val place = place
                // Maps the form's country through indexOfCountryCode and then UserCountries to the
                // code sent with the request.
                val countryCode =
                    UserCountries.get44411CountryCode(
                        country.indexOfCountryCode(),
                    )

                // Derives the language from the locale that LocaleResolver picks for the localized
                // context.
                val languageId =
                    context.getLocalizedContext().let { localizedContext ->
                        val language = LocaleResolver.resolveLocale(localizedContext)
                        Language.fromLocale(language)
                    }

                mandateRepository.updateCustomerAndCreateMandate(
                    firstName,
                    lastName,
                    street,
                    zipcode,
                    place,
                    countryCode,
                    languageId,
                    context.getString(R.string.open_parking_onboarding_iban_verified_link),
                )
            }
    }
}

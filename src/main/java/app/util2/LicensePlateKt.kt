/*
 * Shows a medium-size license plate for the given text. In preview and inspection mode it shows
 * the text unchanged. Otherwise it reads the saved plates and the customer from a Hilt view model
 * and picks the country used to format and show the plate.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.util.LicensePlateUtil
import parking.LicensePlateSize
import parking.LicensePlate

@Composable
fun LicensePlate(modifier: Modifier = Modifier, licensePlateString: String) {
    // In inspection mode the plate is shown as given, without a country
    if (LocalInspectionMode.current) {
        LicensePlate(
            modifier = modifier,
            licensePlate = licensePlateString,
            country = null,
            size = LicensePlateSize.MEDIUM
        )
    } else {
        // The view model comes from the nearest ViewModelStoreOwner, so it and its flows survive
        // recomposition.
        val licensePlateViewModel = hiltViewModel<LicensePlateViewModel>()
        // The list starts empty, so the first frames take the fallback branch until the saved
        // plates arrive and trigger a recomposition.
        val licensePlates by licensePlateViewModel.licensePlates.collectAsStateWithLifecycle(
            initialValue = listOf()
        )

        // A known plate uses its own country, otherwise the customer's country is used
        when (licensePlates.none { it.licensePlate.uppercase() == licensePlateString.uppercase() }) {
            // A saved plate matches ignoring case, so a saved "ab12cd" matches the input "AB12CD".
            false -> {
                // The text shown is the saved plate's own text, not the caller's. The !! below
                // holds because this branch only runs when some saved plate matched.
                val licensePlate = licensePlates.firstOrNull { it.licensePlate.uppercase() == licensePlateString.uppercase() }
                LicensePlate(
                    modifier = modifier,
                    licensePlate = LicensePlateUtil.formatLicensePlateString(
                        licensePlate = licensePlate?.licensePlate!!,
                        country = licensePlate.country
                    ),
                    country = licensePlate.country,
                    size = LicensePlateSize.MEDIUM
                )
            }

            // The customer flow is collected only in this branch, so while a saved plate matches
            // it is not observed.
            true -> {
                // Until the customer arrives, a null country code is passed to fromCountryCode.
                val customer by licensePlateViewModel.customer.collectAsStateWithLifecycle(initialValue = null)

                LicensePlate(
                    modifier = modifier,
                    licensePlate = LicensePlateUtil.formatLicensePlateString(
                        licensePlate = licensePlateString,
                        country = UserCountries.fromCountryCode(customer?.country)
                    ),
                    country = UserCountries.fromCountryCode(customer?.country),
                    size = LicensePlateSize.MEDIUM
                )
            }
        }
    }
}

/** The same plate, for callers that name the text `licensePlate` (or pass it first). */
@Composable
fun LicensePlate(licensePlate: String, modifier: Modifier = Modifier) =
    LicensePlate(modifier = modifier, licensePlateString = licensePlate)

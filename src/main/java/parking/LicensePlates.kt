package parking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A licence plate drawn in its country's colours ([LicensePlate], whose index is the country code),
 * under the names its callers give the text (licensePlate, number, plate, text) and the country
 * (country, countryCode); the first one given is used.
 */
@Composable
fun licensePlate(
    modifier: Modifier = Modifier,
    licensePlate: String? = null,
    number: String? = null,
    plate: String? = null,
    text: String? = null,
    country: Int? = null,
    countryCode: Int? = null,
    size: LicensePlateSize = LicensePlateSize.MEDIUM,
) {
    LicensePlate(
        modifier = modifier,
        licensePlate = licensePlate ?: number ?: plate ?: text ?: "",
        index = country ?: countryCode ?: 0,
        size = size,
    )
}

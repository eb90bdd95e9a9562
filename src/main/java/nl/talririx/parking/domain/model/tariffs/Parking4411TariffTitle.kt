/*
 * An optional localized title and description for a tariff.
 */
package nl.talririx.parking.domain.model.tariffs

data class Parking4411TariffTitle(
    val title: Parking4411LocalizedString?,
    val description: Parking4411LocalizedString?
)

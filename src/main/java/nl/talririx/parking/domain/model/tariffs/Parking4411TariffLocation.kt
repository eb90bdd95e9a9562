/*
 * Groups one location's localized tariff URLs, its rate list and optional descriptions.
 */
package nl.talririx.parking.domain.model.tariffs

data class Parking4411TariffLocation(
    val tariffUrls: Parking4411LocalizedString,
    val tariffRates: List<Parking4411TariffRate>,
    val tariffDescriptions: Parking4411TariffTitle?,
)

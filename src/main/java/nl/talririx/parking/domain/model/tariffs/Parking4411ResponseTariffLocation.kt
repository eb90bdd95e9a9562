/*
 * Pairs a response status with the tariff location content that came with it.
 */
package nl.talririx.parking.domain.model.tariffs

import nl.talririx.parking.data.model.reponse.Parking4411ResponseStatus

data class Parking4411ResponseTariffLocation(
    val status: Parking4411ResponseStatus,
    val content: Parking4411TariffLocation,
)

/*
 * 4411 reply listing license plates in the Parking4411LicensePlateNewDto shape, with nullable
 * status.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.data.model.Parking4411LicensePlateNewDto

data class Parking4411ResponseLicensePlatesNew(
    val status: Parking4411ResponseStatus?,
    val content: List<Parking4411LicensePlateNewDto>,
)

/*
 * 4411 reply listing license plates as Parking4411LicensePlateDto values, alongside a nullable
 * status block.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.data.model.Parking4411LicensePlateDto

data class Parking4411ResponseLicensePlates(
    val status: Parking4411ResponseStatus?,
    val content: List<Parking4411LicensePlateDto>,
)

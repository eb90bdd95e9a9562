/*
 * 4411 reply carrying one Mandate as content, with nullable status.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Mandate

data class MandateParkingResponse(
    val status: Parking4411ResponseStatus?,
    val content: Mandate,
)

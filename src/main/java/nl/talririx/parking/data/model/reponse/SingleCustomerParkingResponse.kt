/*
 * 4411 reply carrying one Parking4411CustomerDto as content, with nullable status.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Parking4411CustomerDto

data class SingleCustomerParkingResponse(
    val status: Parking4411ResponseStatus?,
    val content: Parking4411CustomerDto,
)

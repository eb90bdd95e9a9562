/*
 * 4411 reply whose content is a list of customers; status is nullable.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Parking4411CustomerDto

data class CustomerParkingResponse(
    val status: Parking4411ResponseStatus?,
    val content: List<Parking4411CustomerDto>,
)

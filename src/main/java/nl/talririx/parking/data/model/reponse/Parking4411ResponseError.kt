package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.data.model.Parking4411ErrorDto

/**
 * Body of a failed 4411 call: {"status": {...}, "content": {"message": "payment_method_not_eligible"}}.
 */
data class Parking4411ResponseError(
    val status: Parking4411ResponseStatus?,
    val content: Parking4411ErrorDto?,
)

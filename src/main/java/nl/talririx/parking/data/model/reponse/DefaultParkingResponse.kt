/*
 * 4411 reply with untyped content that defaults to null, and nullable status.
 */
package nl.talririx.parking.data.model.reponse

data class DefaultParkingResponse(
    val status: Parking4411ResponseStatus?,
    val content: Any? = null,
)

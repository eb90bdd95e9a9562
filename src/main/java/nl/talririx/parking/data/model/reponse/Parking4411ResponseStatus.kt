package nl.talririx.parking.data.model.reponse

/**
 * The status block of every 4411 response: an HTTP-like code and its text.
 */
data class Parking4411ResponseStatus(
    val code: Int,
    val text: String?,
)

package nl.talririx.parking.domain.model

/**
 * Token that logs the customer in on the 4411 website.
 */
data class Parking4411Token(
    val token: String,
)

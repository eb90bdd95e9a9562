/*
 * Pairs an id with a url string as one response value.
 */
package nl.talririx.parking.domain.model

data class PaymentVerifyResponse(
    val id: String,
    val url: String
)

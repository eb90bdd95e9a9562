/*
 * Wraps a single IBAN string as one response value.
 */
package nl.talririx.parking.domain.model

data class PaymentIbanResponse(
    val iban: String
)

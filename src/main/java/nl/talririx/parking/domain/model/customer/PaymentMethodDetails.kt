/*
 * Payment details for one customer; every payment field is nullable, so any of them may be absent.
 */
package nl.talririx.parking.domain.model.customer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PaymentMethodDetails(
    val customerId: Long,
    val iban: String?,
    val cardName: String?,
    val cardNumber: String?,
    val cardExpiry: String?,
)

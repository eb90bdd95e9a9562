/*
 * Represents a payment method as a closed set of variants; each fixes one ParkingPaymentMethod
 * code, and only CreditCard carries extra card fields.
 */
package nl.talririx.parking.domain.model

sealed class PaymentMethod(val parkingPaymentMethod: ParkingPaymentMethod) {

    data object Sepa : PaymentMethod(ParkingPaymentMethod.SEPA)
    data object Twikey : PaymentMethod(ParkingPaymentMethod.TWIKEY)
    data class CreditCard(
        val alias: String,
        val cardName: String,
        val cardNumber: String,
        val cardExpiry: String
    ) : PaymentMethod(ParkingPaymentMethod.CREDITCARD)
    data object Telco : PaymentMethod(ParkingPaymentMethod.TELCO)
    data object None : PaymentMethod(ParkingPaymentMethod.NONE)

}

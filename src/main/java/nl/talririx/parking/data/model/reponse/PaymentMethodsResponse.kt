package nl.talririx.parking.data.model.reponse

/**
 * The payment methods a customer may choose; each name is a ParkingPaymentMethod value.
 */
data class PaymentMethodsResponse(
    val status: Parking4411ResponseStatus?,
    val content: List<Method>,
) {
    data class Method(
        val name: String,
    )
}

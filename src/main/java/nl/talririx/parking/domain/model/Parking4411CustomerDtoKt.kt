/*
 * Builds altered copies of a customer in which chosen string fields, and those of its payment
 * details, go through NatWizHelper.applyNatWiz. The receiver is never changed, and a null field
 * stays null because the call runs only inside let.
 */
package nl.talririx.parking.domain.model

// Encodes the personal fields; id, number, type, country, billing city/country,
// session permission, payment method and notifications are kept as they are.
fun Parking4411CustomerDto.encodePersonalData(): Parking4411CustomerDto {
    // copy is shallow, so the result shares the same notifications list object as the original.
    return copy(
        firstName = firstName?.let { NatWizHelper.applyNatWiz(it) },
        lastName = lastName?.let { NatWizHelper.applyNatWiz(it) },
        company = company?.let { NatWizHelper.applyNatWiz(it) },
        street = street?.let { NatWizHelper.applyNatWiz(it) },
        postal = postal?.let { NatWizHelper.applyNatWiz(it) },
        city = city?.let { NatWizHelper.applyNatWiz(it) },
        email = email?.let { NatWizHelper.applyNatWiz(it) },
        billingStreet = billingStreet?.let { NatWizHelper.applyNatWiz(it) },
        billingPostal = billingPostal?.let { NatWizHelper.applyNatWiz(it) },
        billingFax = billingFax?.let { NatWizHelper.applyNatWiz(it) },
        paymentMethodDetails = paymentMethodDetails?.encodePaymentData()
    )
}

/**
 * Runs only when the details are non-null; any other fields of the details are copied unchanged.
 */
private fun Parking4411CustomerPaymentMethodDetails.encodePaymentData(): Parking4411CustomerPaymentMethodDetails {
    return copy(
        iban = iban?.let { NatWizHelper.applyNatWiz(it) },
        card_name = card_name?.let { NatWizHelper.applyNatWiz(it) },
        card_number = card_number?.let { NatWizHelper.applyNatWiz(it) },
        card_expiry = card_expiry?.let { NatWizHelper.applyNatWiz(it) }
    )
}

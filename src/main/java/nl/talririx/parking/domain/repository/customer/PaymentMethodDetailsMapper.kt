/*
 * Converts payment method details between the stored row and the domain model, one field at a
 * time. On read, each non-null field among iban, card name, card number and card expiry goes
 * through NatWizUtil().decode. On write, each non-null field goes through applyNatWiz. customerId
 * is copied unchanged in both directions, and null fields stay null, so a round trip keeps the
 * same set of missing fields.
 */
package nl.talririx.parking.domain.repository.customer

import app.progress.EntityMapper
import nl.talririx.nwizutil.NatWizUtil
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails
import nl.talririx.parking.domain.model.NatWizHelper.applyNatWiz
import nl.talririx.parking.domain.model.customer.PaymentMethodDetails

object PaymentMethodDetailsMapper : EntityMapper<Parking4411CustomerPaymentMethodDetails, PaymentMethodDetails> {

    // A value that fails to decode becomes an empty string; a missing value stays null.
    override fun mapFromEntity(entity: Parking4411CustomerPaymentMethodDetails): PaymentMethodDetails =
        entity.let {
            PaymentMethodDetails(
                customerId = it.customerId,
                iban = it.iban?.let { card ->
                    try {
                        // A new NatWizUtil is built for every field decoded, so one mapping can
                        // create up to four. Only Exception is caught, so Errors still propagate.
                        NatWizUtil().decode(card)
                    } catch (e: Exception) {
                        ""
                    }
                },
                cardName = it.card_name?.let { card ->
                    try {
                        NatWizUtil().decode(card)
                    } catch (e: Exception) {
                        ""
                    }
                },
                cardNumber = it.card_number?.let { card ->
                    try {
                        NatWizUtil().decode(card)
                    } catch (e: Exception) {
                        ""
                    }
                },
                cardExpiry = it.card_expiry?.let { card ->
                    try {
                        NatWizUtil().decode(card)
                    } catch (e: Exception) {
                        ""
                    }
                },
            )
        }

    /**
     * Unlike the read side, this has no try/catch, so any exception thrown by applyNatWiz reaches
     * the caller.
     */
    override fun mapToEntity(domain: PaymentMethodDetails): Parking4411CustomerPaymentMethodDetails =
        domain.let { pmd ->
            Parking4411CustomerPaymentMethodDetails(
                customerId = pmd.customerId,
                iban = pmd.iban?.let {
                    applyNatWiz(it)
                },
                card_name = pmd.cardName?.let {
                    applyNatWiz(it)
                },
                card_number = pmd.cardNumber?.let {
                    applyNatWiz(it)
                },
                card_expiry = pmd.cardExpiry?.let {
                    applyNatWiz(it)
                },
            )
        }

}

/*
 * Converts between the stored Parking4411CustomerDto and the Customer domain model in both
 * directions. Reading runs the personal and address text fields through safDecode, which uses
 * NatWizUtil().decode. Writing runs the same fields through NatWizHelper.applyNatWiz. The fields
 * id, number, type, country, billingCountry, allowedToStartSession and paymentMethod are copied as
 * they are. Payment method details and notifications are handed to PaymentMethodDetailsMapper and
 * CustomerNotificationMapper. Both directions must treat the same set of fields, or a value
 * written one way comes back in another form.
 */
package nl.talririx.parking.domain.repository.customer

import app.progress.EntityMapper
import nl.talririx.nwizutil.NatWizUtil
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.NatWizHelper
import nl.talririx.parking.domain.model.Parking4411CustomerDto

object CustomerEntityMapper : EntityMapper<Parking4411CustomerDto, Customer> {

    /**
     * Both directions go through these two nested mappers, so changes to how details or
     * notifications are stored belong there.
     */
    private val paymentMethodDetailsMapper = PaymentMethodDetailsMapper
    private val customerNotificationMapper = CustomerNotificationMapper

    // Falls back to an empty string when the value cannot be decoded.
    private fun safDecode(value: String): String {
        var result = ""
        try {
            // A new NatWizUtil is made for each call, so reading one customer creates up to
            // eleven, one per non-null decoded field.
            result = NatWizUtil().decode(value)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Null text fields stay null because ?.let skips safDecode, and a null notifications list
     * becomes an empty list. A non-null field that fails to decode becomes an empty string.
     * Writing that customer back then stores applyNatWiz of the empty string in place of the old
     * value.
     */
    override fun mapFromEntity(entity: Parking4411CustomerDto): Customer {
        return Customer(
            id = entity.id,
            number = entity.number,
            type = entity.type,
            firstName = entity.firstName?.let { safDecode(it) },
            lastName = entity.lastName?.let { safDecode(it) },
            company = entity.company?.let { safDecode(it) },
            street = entity.street?.let { safDecode(it) },
            postal = entity.postal?.let { safDecode(it) },
            city = entity.city?.let { safDecode(it) },
            country = entity.country,
            email = entity.email?.let { safDecode(it) },
            billingStreet = entity.billingStreet?.let { safDecode(it) },
            billingPostal = entity.billingPostal?.let { safDecode(it) },
            billingCity = entity.billingCity?.let { safDecode(it) },
            billingCountry = entity.billingCountry,
            billingFax = entity.billingFax?.let { safDecode(it) },
            allowedToStartSession = entity.allowedToStartSession,
            paymentMethod = entity.paymentMethod,
            paymentMethodDetails = entity.paymentMethodDetails?.let { paymentMethodDetailsMapper.mapFromEntity(it) },
            notifications = entity.notifications?.let { customerNotificationMapper.mapFromEntityList(it) } ?: emptyList()
        )
    }

    /**
     * This is the reverse of mapFromEntity over the same fields. A null paymentMethodDetails stays
     * null, and notifications are passed straight to mapToEntityList with no null check.
     */
    override fun mapToEntity(domain: Customer): Parking4411CustomerDto {
        return Parking4411CustomerDto(
            id = domain.id,
            number = domain.number,
            type = domain.type,
            firstName = domain.firstName?.let { NatWizHelper.applyNatWiz(it) },
            lastName = domain.lastName?.let { NatWizHelper.applyNatWiz(it) },
            company = domain.company?.let { NatWizHelper.applyNatWiz(it) },
            street = domain.street?.let { NatWizHelper.applyNatWiz(it) },
            postal = domain.postal?.let { NatWizHelper.applyNatWiz(it) },
            city = domain.city?.let { NatWizHelper.applyNatWiz(it) },
            country = domain.country,
            email = domain.email?.let { NatWizHelper.applyNatWiz(it) },
            billingStreet = domain.billingStreet?.let { NatWizHelper.applyNatWiz(it) },
            billingPostal = domain.billingPostal?.let { NatWizHelper.applyNatWiz(it) },
            billingCity = domain.billingCity?.let { NatWizHelper.applyNatWiz(it) },
            billingCountry = domain.billingCountry,
            billingFax = domain.billingFax?.let { NatWizHelper.applyNatWiz(it) },
            allowedToStartSession = domain.allowedToStartSession,
            paymentMethod = domain.paymentMethod,
            paymentMethodDetails = domain.paymentMethodDetails?.let { paymentMethodDetailsMapper.mapToEntity(it) },
            notifications = customerNotificationMapper.mapToEntityList(domain.notifications)
        )
    }
}

/*
 * Describes a customer as an immutable data class, with a postal address, a separate billing
 * address, payment setup and a list of notifications.
 */
package nl.talririx.parking.domain.model

import nl.talririx.parking.domain.model.customer.CustomerNotification
import nl.talririx.parking.domain.model.customer.PaymentMethodDetails

/**
 * Only id, number, type, allowedToStartSession and notifications are non-null; every name,
 * address, contact and payment field may be null.
 */
data class Customer(
    val id: Long,
    val number: String,
    val type: String,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val street: String?,
    val postal: String?,
    val city: String?,
    val country: String?,
    val email: String?,
    val billingStreet: String?,
    val billingPostal: String?,
    val billingCity: String?,
    val billingCountry: String?,
    val billingFax: String?,
    val allowedToStartSession: Boolean,
    val paymentMethod: String?,
    val paymentMethodDetails: PaymentMethodDetails?,
    val notifications: List<CustomerNotification>
)

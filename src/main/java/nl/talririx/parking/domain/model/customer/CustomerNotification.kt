/*
 * Links a customer id to the kind of notification raised for that customer.
 */
package nl.talririx.parking.domain.model.customer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CustomerNotification(
    val customerId: Long,
    val type: CustomerNotificationType,
)

/*
 * Handles each emission for CustomerByIdFlow: it replaces a row's payment details and
 * notifications with fixed values, maps the row to a Customer and forwards it downstream.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails

class CustomerByIdFlowCollector<T>(
    private val collector: FlowCollector<Customer>,
    private val paymentMethodDetails: Parking4411CustomerPaymentMethodDetails,
    private val notifications: List<Parking4411CustomerNotifications>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream emits anything other than a
        // Parking4411CustomerDto, and every row receives the same details object and notifications
        // list.
        val newValue = (value as Parking4411CustomerDto).copy(paymentMethodDetails = paymentMethodDetails, notifications = notifications)
        val customer = CustomerEntityMapper.mapFromEntity(newValue)
        collector.emit(customer)
    }

}

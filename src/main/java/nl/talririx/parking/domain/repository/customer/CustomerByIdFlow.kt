/*
 * Wraps a flow of customer rows so that each emitted row becomes a Customer carrying the payment
 * details and notifications given at construction, not whatever the row itself held.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails

class CustomerByIdFlow(
    private val upstream: Flow<Parking4411CustomerDto>,
    private val paymentMethodDetails: Parking4411CustomerPaymentMethodDetails,
    private val notifications: List<Parking4411CustomerNotifications>,
) : Flow<Customer> {

    override suspend fun collect(collector: FlowCollector<Customer>) {
        // Each call to collect collects the upstream anew through a fresh collector, so no state
        // carries over between collections.
        upstream.collect(CustomerByIdFlowCollector(collector, paymentMethodDetails, notifications))
    }

}

/*
 * Adapts a flow of notification row lists into a flow of CustomerNotification lists, mapping each
 * emitted list as a whole while it passes through.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.customer.CustomerNotification

class CustomerNotificationsFlow(private val upstream: Flow<List<Parking4411CustomerNotifications>>) : Flow<List<CustomerNotification>> {

    override suspend fun collect(collector: FlowCollector<List<CustomerNotification>>) {
        // The upstream is collected only while this flow is being collected.
        upstream.collect(CustomerNotificationsFlowCollector(collector))
    }

}

/*
 * Maps each incoming list of notification rows with CustomerNotificationMapper, then passes the
 * result on.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.customer.CustomerNotification

class CustomerNotificationsFlowCollector<T>(private val collector: FlowCollector<List<CustomerNotification>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Because of type erasure, this cast checks only that the value is a List, not the types
        // of its elements.
        val notifications = CustomerNotificationMapper.mapFromEntityList(value as List<Parking4411CustomerNotifications>)
        collector.emit(notifications)
    }

}

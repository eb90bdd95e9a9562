/*
 * Handles each emission for CustomerByTypeFlow: it fetches that customer's payment details and
 * notifications by id, copies them onto the row and maps the result to a Customer.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto

class CustomerByTypeFlowCollector<T>(
    private val collector: FlowCollector<Customer>,
    private val repository: DefaultCustomerRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Parking4411CustomerDto
        // The two lookups run one after the other for each row. first() suspends until the DAO
        // flow emits and throws if it completes empty, while firstOrNull yields null for missing
        // notifications.
        val paymentMethodDetails = repository.paymentMethodDetailsDao.getByCustomerId(value.id).first()
        val notifications = repository.customerNotificationsDao.getByCustomerId(value.id).firstOrNull()
        val customer = CustomerEntityMapper.mapFromEntity(value.copy(paymentMethodDetails = paymentMethodDetails, notifications = notifications))
        collector.emit(customer)
    }

}

/*
 * Wraps a downstream FlowCollector so that each emitted list of customer DTOs becomes one mapped
 * customer, or null. For every emission it takes the first DTO and fills in its payment method
 * details and notifications from the repository's DAOs. It then maps the result with the
 * repository mapper and forwards it downstream.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import nl.talririx.parking.domain.model.Parking4411CustomerDto

internal class GetCustomerCollector<T>(
    private val downstream: FlowCollector<T>,
    private val repository: DefaultCustomerRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // An empty list gives null, which is forwarded downstream without any DAO query.
        val dto = (value as List<Parking4411CustomerDto>).firstOrNull()
        val customer = dto?.let {
            val customerWithPaymentMethod = it.copy(
                paymentMethodDetails = repository.paymentMethodDetailsDao.getByCustomerId(it.id)
                    .firstOrNull()
            )
            // Payment details fall back to null when their flow ends without a value, but first()
            // here throws NoSuchElementException if the notifications flow completes without
            // emitting.
            val customerWithNotifications = customerWithPaymentMethod.copy(
                notifications = repository.customerNotificationsDao.getByCustomerId(customerWithPaymentMethod.id)
                    .first()
            )
            repository.mapper.mapFromEntity(customerWithNotifications)
        }
        downstream.emit(customer as T)
    }
}

package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto

/** Hands each stored customer on to the downstream collector as a domain Customer. */
class GetCustomerFlowCollector(
    private val downstream: FlowCollector<Customer>,
    private val repository: DefaultCustomerRepository,
) : FlowCollector<Parking4411CustomerDto> {
    override suspend fun emit(value: Parking4411CustomerDto) {
        downstream.emit(repository.mapper.mapFromEntity(value))
    }
}

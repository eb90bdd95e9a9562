/*
 * Wraps a flow of customer rows, handing each collection to a GetCustomerFlowCollector built from
 * the downstream collector and the repository.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto

class GetCustomerFlow(private val upstream: Flow<Parking4411CustomerDto>, private val repository: DefaultCustomerRepository) : Flow<Customer> {

    override suspend fun collect(collector: FlowCollector<Customer>) {
        upstream.collect(GetCustomerFlowCollector(collector, repository))
    }

}

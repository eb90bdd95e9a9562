/*
 * Wraps a flow of customer rows so that each row is enriched through lookups made via the given
 * repository and then emitted as a Customer.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Parking4411CustomerDto

class CustomerByTypeFlow(private val upstream: Flow<Parking4411CustomerDto>, private val repository: DefaultCustomerRepository) : Flow<Customer> {

    override suspend fun collect(collector: FlowCollector<Customer>) {
        upstream.collect(CustomerByTypeFlowCollector(collector, repository))
    }

}

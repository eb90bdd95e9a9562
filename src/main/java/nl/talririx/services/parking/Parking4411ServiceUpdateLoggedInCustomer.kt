package nl.talririx.services.parking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.parking.domain.model.Parking4411CustomerDto

/**
 * Class to achieve the goal of updating the customer data - background orientated.
 */
private class Parking4411ServiceUpdateLoggedInCustomer(private val callback: () -> Unit, private val service: Parking4411Service) {

    /**
     * Applying needs the dto from the fetch, so the two IO steps run in order; the callback runs
     * only after both finish.
     */
    suspend operator fun invoke() {

        val dto: Parking4411CustomerDto = withContext(Dispatchers.IO) { updateLoggedInCustomerResult(service) }

        withContext(Dispatchers.IO) { applyLoggedInCustomer(service, dto) }
        callback.invoke()

    }

}

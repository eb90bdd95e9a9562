/*
 * Adapts an untyped upstream flow: each emitted value is cast to Parking4411Session and passed
 * downstream wrapped in Result.success.
 */
package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411Session

class FetchSessionCollector(
    private val downstream: FlowCollector<Result<Parking4411Session>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = downstream.emit(Result.success(value as Parking4411Session))
}

/*
 * Casts each upstream value to a list of SessionAndDetails and emits it converted element by
 * element to Parking4411Session, keeping the order; an empty list is emitted empty.
 */
package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

class GetAllCollector(
    private val downstream: FlowCollector<List<Parking4411Session>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = downstream.emit((value as List<SessionAndDetails>).map { Parking4411Session(it) })
}

/*
 * Turns each page stream of database session rows into domain sessions and inserts a placeholder
 * separator session before the first item of every calendar day. Separators use id -1, -1 for all
 * cost fields and the string "separator" for type, customer and status, which lets consumers tell
 * them apart from real sessions.
 */
package nl.talririx.parking.domain.repository.session

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.core.coroutines.startOfDay
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails

class FetchSessionHistoryCollector(
    private val downstream: FlowCollector<PagingData<Parking4411Session>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit =
        downstream.emit(
            (value as PagingData<SessionAndDetails>)
                .insertSeparators { before, after ->
                    // don't add a separator after the last item.
                    if (after == null) return@insertSeparators null

                    // if days are equal, don't add separator.
                    if (
                        before != null &&
                        before.session.timeStart.startOfDay() == after.session.timeStart.startOfDay()
                    ) {
                        return@insertSeparators null
                    }

                    // add a separator for each day.
                    SessionAndDetails(
                        session =
                            Parking4411Session(
                                type = "separator",
                                id = -1,
                                customer = "separator",
                                timeStart = after.session.timeStart,
                                timeStop = after.session.timeStart,
                                status = "separator",
                                cost = -1,
                                sessionCost = -1,
                                transactionCost = -1,
                            ),
                        sessionDetails = null,
                    )
                }.map {
                    // Mapping runs after insertion, so separators go through the same conversion
                    // as real rows, with null details.
                    Parking4411Session(it)
                },
        )
}

/*
 * Serves as a paging source factory: each invoke calls getAllPaginated on the SessionDao and
 * returns its PagingSource of sessions with details.
 */
package nl.talririx.parking.domain.repository.session

import androidx.paging.PagingSource
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.data.database.session.dao.SessionDao

private class FetchSessionHistoryDbSource(
    private val receiver: SessionDao,
) : () -> PagingSource<Int, SessionAndDetails> {
    override operator fun invoke(): PagingSource<Int, SessionAndDetails> = receiver.getAllPaginated()
}

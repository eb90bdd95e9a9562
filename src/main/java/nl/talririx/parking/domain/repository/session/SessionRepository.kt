package nl.talririx.parking.domain.repository.session

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import org.joda.time.DateTime

interface SessionRepository {

    suspend fun startSession(customer: Customer, plate: LicensePlate, location: Parking4411Location, country: String): Result<Parking4411Session>

    suspend fun stopSession(session: Parking4411Session): Result<Parking4411Session>

    suspend fun fetchRunningSessions(): List<Parking4411Session>

    suspend fun fetchSession(sessionId: Int): Flow<Result<Parking4411Session>>

    /**
     * Returns the stream directly, while observeRunningSessions returns an equivalent-typed stream
     * from a suspending call.
     */
    fun getRunningSessions(): Flow<List<Parking4411Session>>

    suspend fun observeRunningSessions(): Flow<List<Parking4411Session>>

    /**
     * Not suspending: the paged stream is built from since, page and pageSize.
     */
    fun fetchSessionHistory(since: DateTime, page: Int, pageSize: Int): Flow<PagingData<Parking4411Session>>

    /**
     * The single insert yields one row id; the list overload yields one per session.
     */
    suspend fun insert(session: Parking4411Session): Int

    suspend fun insert(sessions: List<Parking4411Session>): List<Int>

    suspend fun getAll(): Flow<List<Parking4411Session>>

    suspend fun deleteAll()

    /**
     * getById looks up by session id and getByRowId by row id; the two numbers are separate
     * parameters and must not be swapped.
     */
    suspend fun getById(id: Int): Flow<Parking4411Session?>

    suspend fun getByRowId(rowId: Int): Flow<Parking4411Session?>
}

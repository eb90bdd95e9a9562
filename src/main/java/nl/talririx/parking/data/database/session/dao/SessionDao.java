/*
 * Reads parking sessions together with their details as SessionAndDetails, newest start time first
 * for both the full list and the paged list, and writes sessions with replace-on-conflict inserts.
 * Running sessions are found by status 'running', either once on the caller's thread or as a Flow
 * that emits again when the table changes.
 */
package nl.talririx.parking.data.database.session.dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import nl.talririx.parking.domain.model.Parking4411Session;

@Dao
public interface SessionDao {
	@Insert(onConflict = 1)
	long insert(Parking4411Session session);

	@Insert(onConflict = 1)
	List<Long> insert(List<Parking4411Session> sessions);

	@Query("SELECT * FROM parking4411Session ORDER BY timeStart DESC")
	Flow<List<SessionAndDetails>> getAll();

	@Query("SELECT * FROM parking4411Session ORDER BY timeStart DESC")
	PagingSource<Integer, SessionAndDetails> getAllPaginated();

	/**
	 * Synchronous; returns an empty list when no session is running.
	 */
	@Query("SELECT * FROM parking4411Session WHERE status = 'running'")
	List<SessionAndDetails> getRunning();

	@Query("SELECT * FROM parking4411Session WHERE status = 'running'")
	Flow<List<SessionAndDetails>> observeRunning();

	@Query("SELECT * FROM parking4411Session WHERE rowId IN (:rowIds)")
	Flow<List<SessionAndDetails>> getByRowIds(List<Long> rowIds);

	@Query("DELETE FROM parking4411session")
	void clearSessions();

	@Query("SELECT * FROM parking4411Session WHERE :rowId = rowId")
	Flow<SessionAndDetails> getByRowId(int rowId);

	@Query("SELECT * FROM parking4411Session WHERE :id = id")
	Flow<SessionAndDetails> getById(int id);
}

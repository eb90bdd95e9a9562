/*
 * Persists and reads norsavex sessions. It offers inserts and a full clear, plus reads as a Flow
 * over the whole table, as a paging source, or as lookups by row id or id.
 */
package nl.talririx.parking.data.database.session.dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import nl.talririx.parking.domain.model.Norsavex4411Session;

/**
 * Room DAO for norsavex sessions; the insert and clear calls block the calling thread.
 */
@Dao
public interface NorsavexSessionDao {
	/**
	 * Strategy 1 is REPLACE. The returned long is the row id of the inserted row, and the list
	 * overload returns one id per session in input order.
	 */
	@Insert(onConflict = 1)
	long insert(Norsavex4411Session session);

	@Insert(onConflict = 1)
	List<Long> insert(List<Norsavex4411Session> sessions);

	@Query("SELECT * FROM norsavex4411Session")
	Flow<List<Norsavex4411Session>> getAll();

	@Query("DELETE FROM norsavex4411session")
	void clearSessions();

	@Query("SELECT * FROM norsavex4411Session")
	PagingSource<Integer, Norsavex4411Session> getAllPaginated();

	@Query("SELECT * FROM norsavex4411Session WHERE rowId IN (:rowIds)")
	Flow<List<Norsavex4411Session>> getByRowIds(List<Long> rowIds);

	@Query("SELECT * FROM norsavex4411Session WHERE :rowId = rowId")
	Flow<Norsavex4411Session> getByRowId(int rowId);

	@Query("SELECT * FROM norsavex4411Session WHERE :id = id")
	Flow<Norsavex4411Session> getById(int id);
}

package nl.talririx.parking.data.database.session.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import coroutines.Continuation2;

import java.util.List;

import lang.Unit;

import nl.talririx.parking.data.model.session.SessionRemoteKeys;

/**
 * Paging keys stored per session.
 */
@Dao
public interface SessionRemoteKeysDao {
	@Insert(onConflict = 1)
	Object insertAll(List<SessionRemoteKeys> remoteKeys, Continuation2<? super Unit> continuation);

	/**
	 * Delivers null when the session has no stored key.
	 */
	@Query("SELECT * FROM sessionremotekeys WHERE :sessionId = sessionId")
	Object remoteKeysSessionId(int sessionId, Continuation2<? super SessionRemoteKeys> continuation);

	/**
	 * Drops all keys, so paging restarts from the beginning.
	 */
	@Query("DELETE FROM sessionremotekeys")
	Object clearKeys(Continuation2<? super Unit> continuation);
}

/*
 * Stores paging remote keys per session through suspending Room calls: a bulk insert that replaces
 * existing keys, a lookup by sessionId and a clear of the whole table.
 */
package nl.talririx.parking.data.database.session.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import nl.talririx.parking.data.model.session.SessionRemoteKeys;

@Dao
public interface SessionRemoteKeysDao {
	@Insert(onConflict = 1)
	Object insertAll(List<SessionRemoteKeys> remoteKeys, Continuation<? super Unit> continuation);

	@Query("SELECT * FROM sessionremotekeys WHERE :sessionId = sessionId")
	Object remoteKeysSessionId(int sessionId, Continuation<? super SessionRemoteKeys> continuation);

	@Query("DELETE FROM sessionremotekeys")
	Object clearKeys(Continuation<? super Unit> continuation);
}

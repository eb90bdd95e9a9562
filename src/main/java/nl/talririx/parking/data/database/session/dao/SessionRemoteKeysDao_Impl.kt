/*
 * Stores, looks up and clears SessionRemoteKeys rows, each of which pairs a session id with a
 * nullable previous key and a nullable next key. Writes go through an INSERT OR REPLACE adapter on
 * a writable connection in a transaction, so inserting keys again for a stored session overwrites
 * them, and clearKeys empties the table in one statement. remoteKeysSessionId reads on a read-only
 * connection without a transaction and maps at most one row back to an object, returning null when
 * nothing matches. All three are suspend functions run through performSuspending.
 */
package nl.talririx.parking.data.database.session.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import nl.talririx.parking.data.model.session.SessionRemoteKeys

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertToStringTemplate", "USELESS_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "RemoveRedundantQualifierName", "UNREACHABLE_CODE"])
class SessionRemoteKeysDao_Impl(
  private val __db: RoomDatabase,
) : SessionRemoteKeysDao {
  private val __insertAdapterOfSessionRemoteKeys: EntityInsertAdapter<SessionRemoteKeys> = object : EntityInsertAdapter<SessionRemoteKeys>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SessionRemoteKeys` (`sessionId`,`prevKey`,`nextKey`) VALUES (?,?,?)"

    // A null prevKey or nextKey is bound as SQL NULL rather than 0, so reads can tell an absent
    // key apart from a key whose value is zero.
    protected override fun bind(statement: SQLiteStatement, entity: SessionRemoteKeys) {
      statement.bindLong(1, entity.sessionId.toLong())
      val _tmpPrevKey: Int? = entity.prevKey
      if (_tmpPrevKey == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPrevKey.toLong())
      }
      val _tmpNextKey: Int? = entity.nextKey
      if (_tmpNextKey == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpNextKey.toLong())
      }
    }
  }

  override suspend fun clearKeys(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sessionremotekeys")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun insertAll(list: List<SessionRemoteKeys>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfSessionRemoteKeys.insert(_connection, list)
  }

  override suspend fun remoteKeysSessionId(id: Int): SessionRemoteKeys? {
    // The single placeholder is bound to id below, so an id of 42 matches only rows whose
    // sessionId is 42.
    val _sql: String = "SELECT * FROM sessionremotekeys WHERE ? = sessionId"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are found by name, so the order of columns returned by SELECT * does
        // not matter, and a missing column throws instead of reading the wrong data.
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPrevKey: Int = getColumnIndexOrThrow(_stmt, "prevKey")
        val _columnIndexOfNextKey: Int = getColumnIndexOrThrow(_stmt, "nextKey")
        val _result: SessionRemoteKeys?
        if (_stmt.step()) {
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpPrevKey: Int?
          if (_stmt.isNull(_columnIndexOfPrevKey)) {
            _tmpPrevKey = null
          } else {
            _tmpPrevKey = _stmt.getLong(_columnIndexOfPrevKey).toInt()
          }
          val _tmpNextKey: Int?
          if (_stmt.isNull(_columnIndexOfNextKey)) {
            _tmpNextKey = null
          } else {
            _tmpNextKey = _stmt.getLong(_columnIndexOfNextKey).toInt()
          }
          _result = SessionRemoteKeys(_tmpSessionId, _tmpPrevKey, _tmpNextKey)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No converter classes are listed, since SessionRemoteKeys has only integer fields that bind
   * directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

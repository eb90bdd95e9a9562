/*
 * Implements RadarDao on a Room database, reading and writing the radars table through SQL.
 * Inserts go through an insertion adapter that binds each RadarEntity field to a numbered
 * placeholder. The bulk delete uses a shared statement that is acquired, run and released on each
 * call. Both reads, the full scan and the distance search, open a cursor, resolve each column
 * index once, then copy every row into a new RadarEntity in the same eleven-field order used for
 * insertion. Each write runs in its own transaction, and every method first checks that it is not
 * called inside a suspending transaction.
 */
package com.pelvario.data.db.radars;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RadarDao_Impl implements RadarDao {
  // Database handle used by every method; it supplies the transactions and runs each query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds the insert SQL and the
  // field-to-placeholder binding.
  private final EntityInsertionAdapter<RadarEntity> __insertionAdapterOfRadarEntity;

  // Pooled statement for the bulk delete; each acquire must be matched by a release so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldRadars;

  // Both helpers are tied to the given database, so this object must be built with the
  // RoomDatabase that owns the radars table.
  public RadarDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadarEntity = new EntityInsertionAdapter<RadarEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a unique key replaces it
        // instead of failing the insert. The column order here fixes the placeholder numbers used
        // in bind below.
        return "INSERT OR REPLACE INTO `radars` (`id`,`type`,`title`,`description`,`latitude`,`longitude`,`direction`,`is_active`,`speed_limit`,`km_point`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RadarEntity entity) {
        // Placeholder indexes are 1-based and follow the column list: 1 is id, 2 is type, and so
        // on up to 11 for created_at. Reordering either side would store values in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        // Each nullable string field is bound as SQL NULL when absent, rather than passing null to
        // bindString.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLongitude());
        }
        statement.bindLong(7, entity.getDirection());
        // SQLite has no boolean type, so is_active is stored as 1 for true and 0 for false.
        final int _tmp = entity.is_active() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getSpeed_limit());
        statement.bindLong(10, entity.getKm_point());
        if (entity.getCreated_at() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreated_at());
        }
      }
    };
    // The statement has no WHERE clause, so it clears every row in radars regardless of age or
    // state.
    this.__preparedStmtOfDeleteOldRadars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from radars";
        return _query;
      }
    };
  }

  @Override
  public void insertRadar(final RadarEntity entity) {
    // Throws if the caller is inside a suspending transaction. Otherwise the insert commits only
    // when setTransactionSuccessful is reached, so an exception during binding or insert rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRadarEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldRadars() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction begins. It is handed back
    // in the finally block after the transaction ends, so it is returned even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRadars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldRadars.release(_stmt);
    }
  }

  @Override
  public List<RadarEntity> getAllRadars() {
    // Returns every row as an entity, in cursor order; an empty table yields an empty list, never
    // null.
    final String _sql = "select * from radars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments request no copied cursor and no cancellation signal, so the
    // cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_limit");
      final int _cursorIndexOfKmPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "km_point");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<RadarEntity> _result = new ArrayList<RadarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RadarEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final boolean _tmpIs_active;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any non-zero value reads as true: a stored 1 or 2 gives true, and a stored 0 gives
        // false.
        _tmpIs_active = _tmp != 0;
        final int _tmpSpeed_limit;
        _tmpSpeed_limit = _cursor.getInt(_cursorIndexOfSpeedLimit);
        final int _tmpKm_point;
        _tmpKm_point = _cursor.getInt(_cursorIndexOfKmPoint);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Arguments follow the same field order as the insert binding, from id through created_at.
        _item = new RadarEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpLatitude,_tmpLongitude,_tmpDirection,_tmpIs_active,_tmpSpeed_limit,_tmpKm_point,_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Great-circle distance in miles (Earth radius 3959 mi); keeps radars closer than radius.
  @Override
  public List<RadarEntity> findRadar(final double lat, final double lon, final int radius) {
    // Latitude is bound twice because the formula uses it in both the cosine product and the sine
    // product. Worked case: searching at a radar's own coordinates gives cos(0)=1, so the acos
    // argument becomes cos² + sin² = 1 and the distance is 0. That radar is then kept for any
    // radius above 0, while radius 0 keeps none because the test is strictly less than.
    final String _sql = "SELECT *,( 3959 * acos( cos( radians(?) ) * cos( radians( latitude ) ) * cos( radians( longitude ) - radians(?) ) + sin( radians(?) ) * sin( radians( latitude ) ) ) ) AS distance FROM \'radars\' WHERE distance < ?";
    // The 4 is the number of placeholders in the SQL, and the bind calls below fill them left to
    // right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 4;
    // The radius is bound as an integer, so the cutoff is in whole miles; a value of 5 keeps
    // radars whose computed distance is below 5.
    _statement.bindLong(_argIndex, radius);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_limit");
      final int _cursorIndexOfKmPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "km_point");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // The extra distance column is never looked up, so it is dropped when rows become entities.
      final List<RadarEntity> _result = new ArrayList<RadarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RadarEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final boolean _tmpIs_active;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIs_active = _tmp != 0;
        final int _tmpSpeed_limit;
        _tmpSpeed_limit = _cursor.getInt(_cursorIndexOfSpeedLimit);
        final int _tmpKm_point;
        _tmpKm_point = _cursor.getInt(_cursorIndexOfKmPoint);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item = new RadarEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpLatitude,_tmpLongitude,_tmpDirection,_tmpIs_active,_tmpSpeed_limit,_tmpKm_point,_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO needs no type converters, since every column maps directly to a
  // string, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

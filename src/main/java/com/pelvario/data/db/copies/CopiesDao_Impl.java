/*
 * Stores key/value string pairs in the copies table and reads them back. insertCopy runs a single
 * INSERT OR REPLACE inside a transaction through the insertion adapter, so writing a key that
 * already exists replaces the stored row. getAllCopies maps every row of the table to a
 * CopiesEntity. Both methods block the calling thread and use the one RoomDatabase passed to the
 * constructor.
 */
package com.pelvario.data.db.copies;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CopiesDao_Impl implements CopiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CopiesEntity> __insertionAdapterOfCopiesEntity;

  public CopiesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCopiesEntity = new EntityInsertionAdapter<CopiesEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order sets the bind indexes below: 1 is key and 2 is value. If the row
        // conflicts with an existing one on a primary or unique key, SQLite deletes the old row
        // and inserts this one.
        return "INSERT OR REPLACE INTO `copies` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CopiesEntity entity) {
        // A null key or value takes the bindNull path, so it is stored as SQL NULL rather than as
        // a string.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
  }

  @Override
  public void insertCopy(final CopiesEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, endTransaction runs without setTransactionSuccessful, and the insert is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCopiesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CopiesEntity> getAllCopies() {
    final String _sql = "select * from copies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before the loop. A table without key or value therefore
      // throws here, before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<CopiesEntity> _result = new ArrayList<CopiesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CopiesEntity _item;
        final String _tmpKey;
        // Strings are checked with isNull first, so a stored NULL comes back as a null field in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new CopiesEntity(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on a normal return and on
      // an exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because both fields are plain Strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores notice type records and reads them back in four ways. Each record has an id, type and
 * name strings, three icon URLs and a category flag. insertNoticeType writes one record in a
 * transaction through the insertion adapter, replacing any row with a conflicting key.
 * findCategories, findNoticeType, getAllNoticeType and hasNoticeTypes differ only in their SQL.
 * Each runs a blocking query and builds NoticeTypeEntity objects with the same column-by-column
 * mapping, so a column added to the table must be handled in the adapter's bind and in all four
 * readers.
 */
package com.pelvario.data.db.noticesType;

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
public final class NoticeTypeDao_Impl implements NoticeTypeDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertNoticeType call. It holds the prepared
  // INSERT for the noticetypes table.
  private final EntityInsertionAdapter<NoticeTypeEntity> __insertionAdapterOfNoticeTypeEntity;

  public NoticeTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeTypeEntity = new EntityInsertionAdapter<NoticeTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders line up with the bind indexes: 1 id, 2 type, 3 name, 4 iconUrl, 5
        // legendIconUrl, 6 poiIconUrl, 7 isCategory. A row that conflicts on a primary or unique
        // key is deleted, and this one is inserted in its place.
        return "INSERT OR REPLACE INTO `noticetypes` (`id`,`type`,`name`,`iconUrl`,`legendIconUrl`,`poiIconUrl`,`isCategory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NoticeTypeEntity entity) {
        // id is a primitive, so it is bound directly with no null branch.
        statement.bindLong(1, entity.getId());
        // Each string field takes the bindNull path when it is null. A missing type, name or URL
        // is stored as SQL NULL, and the queries below read it back as null.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconUrl());
        }
        if (entity.getLegendIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLegendIconUrl());
        }
        if (entity.getPoiIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPoiIconUrl());
        }
        // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
        // false. The readers turn it back with a non-zero test.
        statement.bindLong(7, entity.isCategory() ? 1L : 0L);
      }
    };
  }

  @Override
  public void insertNoticeType(final NoticeTypeEntity noticeTypeEntity) {
    // Room checks that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeTypeEntity.insert(noticeTypeEntity);
      // This is reached only when insert returns normally. If insert throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NoticeTypeEntity> findCategories() {
    // LIKE compares as text. A flag stored as 1 matches the pattern 1, and a flag stored as 0 does
    // not, so only rows written with isCategory true are returned.
    final String _sql = "select * from noticetypes where isCategory like 1";
    // The second argument is the number of bind parameters, which is zero here. The pooled query
    // object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before the loop. A table without any one of these
      // seven columns throws here instead of partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfLegendIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legendIconUrl");
      final int _cursorIndexOfPoiIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIconUrl");
      final int _cursorIndexOfIsCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategory");
      // The list is sized to the row count so it does not grow while filling. An empty result
      // gives an empty list, not null.
      final List<NoticeTypeEntity> _result = new ArrayList<NoticeTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoticeTypeEntity _item;
        final int _tmpId;
        // id is read with getInt and no isNull check, unlike the five string columns that follow.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        // Each string column is checked for NULL first, so a value bound with bindNull on insert
        // comes back as null.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpLegendIconUrl;
        if (_cursor.isNull(_cursorIndexOfLegendIconUrl)) {
          _tmpLegendIconUrl = null;
        } else {
          _tmpLegendIconUrl = _cursor.getString(_cursorIndexOfLegendIconUrl);
        }
        final String _tmpPoiIconUrl;
        if (_cursor.isNull(_cursorIndexOfPoiIconUrl)) {
          _tmpPoiIconUrl = null;
        } else {
          _tmpPoiIconUrl = _cursor.getString(_cursorIndexOfPoiIconUrl);
        }
        final boolean _tmpIsCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCategory);
        // Any non-zero stored value maps to true. The adapter's 1 gives true, and its 0 gives
        // false.
        _tmpIsCategory = _tmp != 0;
        // Constructor arguments follow the table's column order. Swapping two of the String
        // arguments would still compile but would put values into the wrong fields.
        _item = new NoticeTypeEntity(_tmpId,_tmpType,_tmpName,_tmpIconUrl,_tmpLegendIconUrl,_tmpPoiIconUrl,_tmpIsCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoticeTypeEntity> findNoticeType(final int noticeTypeId) {
    // The id is matched with LIKE against a bound integer with no wildcards. For example, 12
    // matches the row with id 12 but not the row with id 120. The result is a list, which is empty
    // when no row matches.
    final String _sql = "select * from noticetypes where id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, the only placeholder in the SQL.
    _statement.bindLong(_argIndex, noticeTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfLegendIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legendIconUrl");
      final int _cursorIndexOfPoiIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIconUrl");
      final int _cursorIndexOfIsCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategory");
      // The rows are mapped exactly as in findCategories; only the query and its bound id differ.
      final List<NoticeTypeEntity> _result = new ArrayList<NoticeTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoticeTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpLegendIconUrl;
        if (_cursor.isNull(_cursorIndexOfLegendIconUrl)) {
          _tmpLegendIconUrl = null;
        } else {
          _tmpLegendIconUrl = _cursor.getString(_cursorIndexOfLegendIconUrl);
        }
        final String _tmpPoiIconUrl;
        if (_cursor.isNull(_cursorIndexOfPoiIconUrl)) {
          _tmpPoiIconUrl = null;
        } else {
          _tmpPoiIconUrl = _cursor.getString(_cursorIndexOfPoiIconUrl);
        }
        final boolean _tmpIsCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCategory);
        _tmpIsCategory = _tmp != 0;
        // The entity is built from the seven values read above, in the same order as the other
        // readers.
        _item = new NoticeTypeEntity(_tmpId,_tmpType,_tmpName,_tmpIconUrl,_tmpLegendIconUrl,_tmpPoiIconUrl,_tmpIsCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoticeTypeEntity> getAllNoticeType() {
    // There is no filter, so every stored notice type is returned, whether or not it is a
    // category.
    final String _sql = "select * from noticetypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfLegendIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legendIconUrl");
      final int _cursorIndexOfPoiIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIconUrl");
      final int _cursorIndexOfIsCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategory");
      // An empty table yields an empty list here rather than null.
      final List<NoticeTypeEntity> _result = new ArrayList<NoticeTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoticeTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpLegendIconUrl;
        if (_cursor.isNull(_cursorIndexOfLegendIconUrl)) {
          _tmpLegendIconUrl = null;
        } else {
          _tmpLegendIconUrl = _cursor.getString(_cursorIndexOfLegendIconUrl);
        }
        final String _tmpPoiIconUrl;
        if (_cursor.isNull(_cursorIndexOfPoiIconUrl)) {
          _tmpPoiIconUrl = null;
        } else {
          _tmpPoiIconUrl = _cursor.getString(_cursorIndexOfPoiIconUrl);
        }
        final boolean _tmpIsCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCategory);
        _tmpIsCategory = _tmp != 0;
        _item = new NoticeTypeEntity(_tmpId,_tmpType,_tmpName,_tmpIconUrl,_tmpLegendIconUrl,_tmpPoiIconUrl,_tmpIsCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoticeTypeEntity> hasNoticeTypes() {
    // LIMIT 1 caps the result at one row. The list has zero or one entry, and whether it is empty
    // shows whether the table holds any notice type.
    final String _sql = "select * from noticetypes limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfLegendIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legendIconUrl");
      final int _cursorIndexOfPoiIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poiIconUrl");
      final int _cursorIndexOfIsCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCategory");
      // getCount is at most 1 here because of the LIMIT clause.
      final List<NoticeTypeEntity> _result = new ArrayList<NoticeTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoticeTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpLegendIconUrl;
        if (_cursor.isNull(_cursorIndexOfLegendIconUrl)) {
          _tmpLegendIconUrl = null;
        } else {
          _tmpLegendIconUrl = _cursor.getString(_cursorIndexOfLegendIconUrl);
        }
        final String _tmpPoiIconUrl;
        if (_cursor.isNull(_cursorIndexOfPoiIconUrl)) {
          _tmpPoiIconUrl = null;
        } else {
          _tmpPoiIconUrl = _cursor.getString(_cursorIndexOfPoiIconUrl);
        }
        final boolean _tmpIsCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCategory);
        _tmpIsCategory = _tmp != 0;
        _item = new NoticeTypeEntity(_tmpId,_tmpType,_tmpName,_tmpIconUrl,_tmpLegendIconUrl,_tmpPoiIconUrl,_tmpIsCategory);
        _result.add(_item);
      }
      // An empty list means the noticetypes table holds no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the mapping uses only int, boolean and String values, none of
  // which needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

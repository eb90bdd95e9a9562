/*
 * Keeps a table of hidden notice ids, each with an erase time, and lets callers add entries, purge
 * expired ones and list the rest. insertHideNotice replaces any row with a conflicting key.
 * deleteNotices removes every row whose eraseDate is below a given value. getAllHideNotices maps
 * all remaining rows to HideNoticeEntity. Every method runs blocking on the caller's thread
 * against the single RoomDatabase passed in.
 */
package com.pelvario.data.db.hidenotices;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HideNoticesDao_Impl implements HideNoticesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HideNoticeEntity> __insertionAdapterOfHideNoticeEntity;

  // One compiled delete statement is reused across calls. Each acquire must be paired with a
  // release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotices;

  public HideNoticesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideNoticeEntity = new EntityInsertionAdapter<HideNoticeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hidenotices` (`id`,`eraseDate`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HideNoticeEntity entity) {
        // Both fields are primitives, so they are bound with bindLong and need no null branch.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEraseDate());
      }
    };
    this.__preparedStmtOfDeleteNotices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose eraseDate is strictly less than the bound date. With date 1000, a row
        // with eraseDate 999 is deleted and a row with eraseDate 1000 stays.
        return "delete from hidenotices where ? > eraseDate";
      }
    };
  }

  @Override
  public void insertHideNotice(final HideNoticeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHideNoticeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotices(final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotices.acquire();
    int _argIndex = 1;
    // The date is bound before the transaction begins. The release in finally comes after
    // endTransaction, so the statement is returned even when the delete fails and is rolled back.
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used. The method
      // returns void whether zero rows or many were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotices.release(_stmt);
    }
  }

  @Override
  public List<HideNoticeEntity> getAllHideNotices() {
    final String _sql = "select * from hidenotices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column indexes are resolved by name once. A table without id or eraseDate throws
      // here, before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEraseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eraseDate");
      final List<HideNoticeEntity> _result = new ArrayList<HideNoticeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HideNoticeEntity _item;
        final int _tmpId;
        // id is read with getInt and eraseDate with getLong, matching the int and long values
        // bound on insert. Neither column is checked with isNull.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpEraseDate;
        _tmpEraseDate = _cursor.getLong(_cursorIndexOfEraseDate);
        _item = new HideNoticeEntity(_tmpId,_tmpEraseDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and then the query object goes back to the pool, whether
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

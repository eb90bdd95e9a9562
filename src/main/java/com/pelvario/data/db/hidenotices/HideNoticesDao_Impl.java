package com.pelvario.data.db.hidenotices;

import a1.f_2;
import a1.q_2;
import a1.s_2;
import a1.t_2;

import android.database.Cursor;

import c1.b_2;
import c1.c_2;

import d1.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HideNoticesDao_Impl implements HideNoticesDao {
  private final q_2 __db;

  private final f_2<HideNoticeEntity> __insertionAdapterOfHideNoticeEntity;

  // Built once with the DAO and reused by every deleteNotices call.
  private final t_2 __preparedStmtOfDeleteNotices;

  public HideNoticesDao_Impl(final q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideNoticeEntity = new f_2<HideNoticeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hidenotices` (`id`,`eraseDate`) VALUES (?,?)";
      }

      @Override
      public void bind(final d_2 statement,
          final HideNoticeEntity entity) {
        // Both values are bound as integers with no null branch. getAllHideNotices reads them back
        // with getInt and getLong.
        statement.V(1, entity.getId());
        statement.V(2, entity.getEraseDate());
      }
    };
    this.__preparedStmtOfDeleteNotices = new t_2(__db) {
      @Override
      public String createQuery() {
        // Only strictly earlier rows are deleted. With date 1000, a row with eraseDate 999 is
        // deleted and one with eraseDate exactly 1000 is kept.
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
    // The delete statement is acquired on each call and must be released afterwards. The date is
    // bound before the transaction opens.
    final d_2 _stmt = __preparedStmtOfDeleteNotices.acquire();
    int _argIndex = 1;
    _stmt.V(_argIndex, date);
    __db.beginTransaction();
    try {
      _stmt.v();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits after endTransaction in the finally block, so the statement is handed back
      // even if the delete throws.
      __preparedStmtOfDeleteNotices.release(_stmt);
    }
  }

  @Override
  public List<HideNoticeEntity> getAllHideNotices() {
    final String _sql = "select * from hidenotices";
    final s_2 _statement = s_2.k(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfEraseDate = b_2.a(_cursor, "eraseDate");
      final List<HideNoticeEntity> _result = new ArrayList<HideNoticeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HideNoticeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpEraseDate;
        _tmpEraseDate = _cursor.getLong(_cursorIndexOfEraseDate);
        _item = new HideNoticeEntity(_tmpId,_tmpEraseDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

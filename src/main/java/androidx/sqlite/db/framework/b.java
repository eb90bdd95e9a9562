/*
 * Adapts a stored SupportSQLiteQuery into a four-argument function. invoke casts its arguments, in
 * order, to the database, the cursor driver, the edit-table name and the SQLiteQuery. It passes
 * them with the stored query to FrameworkSQLiteDatabase.i and returns that result.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class b implements Function4 {
    public final SupportSQLiteQuery a;

    public b(SupportSQLiteQuery supportSQLiteQuery) {
        this.a = supportSQLiteQuery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
        String editTable = (String) obj3;
        SQLiteQuery sqlQuery = (SQLiteQuery) obj4;
        return FrameworkSQLiteDatabase.i(this.a, database, driver, editTable, sqlQuery);
    }
}

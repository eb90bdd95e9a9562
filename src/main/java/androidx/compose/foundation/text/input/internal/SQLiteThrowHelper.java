/*
 * Holds two static helpers: one raises an SQLite exception from a code and a message, and the
 * other returns the platform SelectRangeGesture class.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

import androidx.sqlite.SQLite;

import kotlin.KotlinNothingValueException;

public final class SQLiteThrowHelper {
    public static final KotlinNothingValueException throwSQLite(int i, String str) {
        SQLite.throwSQLiteException(i, str);
        return new KotlinNothingValueException();
    }

    public static final Class<?> selectRangeGestureClass() {
        return SelectRangeGesture.class;
    }
}

/*
 * One-argument callback with three bodies chosen by kind. Kind 0 forwards a WindowInsetsHolder to
 * WindowInsetsPadding_androidKt.k, kind 1 forwards a SupportSQLiteDatabase to
 * AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c, and any other kind negates an
 * Integer.
 */
package androidx.compose.foundation.layout;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class o3_2 implements Function1 {
    // Selects which lambda body runs.
    public final int a;

    public o3_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.k((WindowInsetsHolder) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((SupportSQLiteDatabase) obj);
            default:
                // For example, -3 becomes 3. Integer.MIN_VALUE stays itself after overflow.
                return Integer.valueOf(-((Integer) obj).intValue());
        }
    }
}

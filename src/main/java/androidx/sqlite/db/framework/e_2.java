package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {

    @Override
    public final Object invoke() {
        // Defers FrameworkSQLiteDatabase.c until invoked and returns its result unchanged.
        return FrameworkSQLiteDatabase.c();
    }
}

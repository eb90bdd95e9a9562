package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {

    @Override
    public final Object invoke() {
        // Defers FrameworkSQLiteDatabase.h until invoked and returns its result unchanged.
        return FrameworkSQLiteDatabase.h();
    }
}

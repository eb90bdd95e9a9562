/*
 * One-argument function whose int tag a selects the target. Tag 0 forwards an
 * AnimatedContentTransitionScope to NavHostKt.w, and any other tag forwards a SQLiteConnection to
 * WorkSpecDao_Impl.H.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class u implements Function1 {
    public final int a;

    public u(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavHostKt.w((AnimatedContentTransitionScope) obj);
            default:
                return WorkSpecDao_Impl.H((SQLiteConnection) obj);
        }
    }
}

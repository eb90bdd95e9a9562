package androidx.navigation.internal;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkTagDao_Impl;

/**
 * Pairs the captured string b with the call argument. Tag 0 passes b with a second string to
 * NavControllerImpl.a. Any other tag passes b with a SQLiteConnection to WorkTagDao_Impl.d.
 */
public final class k implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final String b;

    public k(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavControllerImpl.a(this.b, (String) obj);
            default:
                return WorkTagDao_Impl.d(this.b, (SQLiteConnection) obj);
        }
    }
}

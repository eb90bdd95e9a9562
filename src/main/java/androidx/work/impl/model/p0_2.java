/*
 * Holds a long and a String and, given a SQLiteConnection, passes them to WorkSpecDao_Impl.y,
 * String first, and returns that call's result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

public final class p0_2
implements l_2 {
    public final long a;
    public final String b;

    public p0_2(long l, String string) {
        this.a = l;
        this.b = string;
    }

    @Override
    public final Object invoke(Object object) {
        object = (SQLiteConnection)object;
        return WorkSpecDao_Impl.y(this.b, this.a, (SQLiteConnection)object);
    }
}

/*
 * Holds an int and a String and, given a SQLiteConnection, passes them to WorkSpecDao_Impl.f,
 * String first, and returns that call's result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

public final class w
implements l_2 {
    public final int a;
    public final String b;

    public w(int n, String string) {
        this.a = n;
        this.b = string;
    }

    @Override
    public final Object invoke(Object object) {
        object = (SQLiteConnection)object;
        return WorkSpecDao_Impl.f(this.b, this.a, (SQLiteConnection)object);
    }
}

/*
 * With a equal to 0, passes the Data in b and the String in c, with the SQLiteConnection argument,
 * to WorkSpecDao_Impl.R. Any other a inserts the List in c through ZoneDao_Impl.runInsertZones,
 * with the ZoneDao_Impl in b, on that connection. Both paths return the callee's result unchanged.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

import java.util.List;

import functions2.l_2;

import nl.talririx.parking.data.database.location.zone.ZoneDao_Impl;

// Runs one of several merged callbacks, selected by a.
public final class l0_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public l0_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.c;
        Object object3;
        Object object4 = this.b;
        switch (n) {
            default: {
                object3 = (SQLiteConnection)object;
                return ZoneDao_Impl.runInsertZones((ZoneDao_Impl)object4, (List)object2, (SQLiteConnection)object3);
            }
            case 0: 
        }
        object3 = (SQLiteConnection)object;
        return WorkSpecDao_Impl.R((Data)object4, (String)object2, (SQLiteConnection)object3);
    }
}

/*
 * Runs a database call keyed by the String in b on the given SQLiteConnection. With a equal to 0
 * it goes through WorkSpecDao_Impl.N with the dao in c, and with any other a it goes through
 * ScheduledNotificationsDao_Impl.getByIdOnConnection2 with the dao in c.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao_Impl;

// Runs one of several merged callbacks, selected by a.
public final class c0_2
implements l_2 {
    public final int a;
    public final String b;
    public final Object c;

    public c0_2(String string, Object object, int n) {
        this.a = n;
        this.b = string;
        this.c = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.c;
        String string = this.b;
        switch (n) {
            case 0: {
                WorkSpecDao_Impl workSpecDao_Impl = (WorkSpecDao_Impl)object2;
                SQLiteConnection sQLiteConnection = (SQLiteConnection)object;
                return WorkSpecDao_Impl.N(string, (WorkSpecDao_Impl)workSpecDao_Impl, (SQLiteConnection)sQLiteConnection);
            }
            // Here case 0 returns inside the switch, and every other a falls out to the
            // notifications call below.
            default: 
        }
        object = (SQLiteConnection)object;
        return ScheduledNotificationsDao_Impl.getByIdOnConnection2(string, (ScheduledNotificationsDao_Impl)object2, (SQLiteConnection)object);
    }
}

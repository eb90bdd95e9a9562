/*
 * With a equal to 0, passes the input as a SQLiteConnection, with b and c, to WorkSpecDao_Impl.S
 * and returns its result; any other a calls the l_2 in b with the SoundPacks in c.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

import nl.talririx.models.enums.SoundPacks;

// Runs one of several merged callbacks, selected by a.
public final class a1_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public a1_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                l_2 function1 = (l_2)this.b;
                SoundPacks soundPacks = (SoundPacks)this.c;
                ((Boolean)object).booleanValue();
                function1.invoke(soundPacks);
                return yb.b0_2.a;
            }
            case 0: 
        }
        return WorkSpecDao_Impl.S((String)this.b, (WorkSpecDao_Impl)this.c, (SQLiteConnection)object);
    }
}

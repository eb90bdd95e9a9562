/*
 * With a equal to 0, passes the String in b and the SQLiteConnection argument to
 * WorkSpecDao_Impl.D and returns its result. Any other a applies the Boolean argument as the
 * night-mode state of the NightmodeEditText in b.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

import nl.talririx.views.nightmode.NightmodeEditText;

// Runs one of several merged callbacks, selected by a.
public final class t0_2
implements l_2 {
    public final int a;
    public final Object b;

    public t0_2(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.b;
        switch (n) {
            default: {
                NightmodeEditText nightmodeEditText = (NightmodeEditText)object2;
                boolean bl = (Boolean)object;
                // The NO_FLAGS value read here is not used.
                int n2 = NightmodeEditText.NO_FLAGS;
                nightmodeEditText.applyNightmode(bl);
                return yb.b0_2.a;
            }
            case 0: 
        }
        object = (SQLiteConnection)object;
        return WorkSpecDao_Impl.D((String)object2, (SQLiteConnection)object);
    }
}

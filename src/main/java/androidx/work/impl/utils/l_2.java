/*
 * Handles one input according to a. With 0 it runs StatusRunnable.b with the String in b on the
 * WorkDatabase argument. With 1 it recolors the NightmodeTextInputLayout in b for the Boolean
 * argument. Any other value toggles the Boolean MutableState in b and copies the result to
 * AppFlags.secondaryToggle. Both the meaning of the argument and the type of b change with a.
 */
package androidx.work.impl.utils;

import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase;

import app.car.parking.AppFlags;

import nl.talririx.views.nightmode.NightmodeTextInputLayout;

import yb.b0_2;

// Runs one of several merged callbacks, selected by a.
public final class l_2
implements nc.l_2 {
    public final int a;
    public final Object b;

    public l_2(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.b;
        switch (n) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase)object;
                return StatusRunnable.b((String)object2, (WorkDatabase)workDatabase);
            }
            case 1: {
                NightmodeTextInputLayout nightmodeTextInputLayout = (NightmodeTextInputLayout)object2;
                boolean bl = (Boolean)object;
                int n2 = NightmodeTextInputLayout.stable;
                nightmodeTextInputLayout.updateNightmodeColors(bl);
                return b0_2.a;
            }
            default: 
        }
        MutableState nightmodeState = (MutableState)object2;
        ((Boolean)object).booleanValue();
        // Flips the state and mirrors the new value into the static flag.
        nightmodeState.setValue(!(Boolean)nightmodeState.getValue());
        AppFlags.secondaryToggle = (Boolean)nightmodeState.getValue();
        return b0_2.a;
    }
}

package androidx.work.impl.utils;

import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase;

import app.car.parking.AppFlags;

import java.util.List;

import yb.b0_2;

// Runs one of several merged callbacks, selected by a.
public final class m
implements nc.l_2 {
    public final int a;
    public final Object b;

    public m(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.b;
        // Only 0 runs the StatusRunnable query. Every other value toggles the state and sets
        // primaryToggle.
        switch (n) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase)object;
                return StatusRunnable.d((List)object2, (WorkDatabase)workDatabase);
            }
            default: 
        }
        // The argument's value is ignored after unboxing, and a null argument throws before the
        // toggle.
        MutableState nightmodeState = (MutableState)object2;
        ((Boolean)object).booleanValue();
        // Flips the state and mirrors the new value into the static flag.
        nightmodeState.setValue(!(Boolean)nightmodeState.getValue());
        AppFlags.primaryToggle = (Boolean)nightmodeState.getValue();
        return b0_2.a;
    }
}

package app.bledevices.adapters;

import java.util.Set;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import x9.c_2;

import z9.d_2;

/**
 * Kind 0 passes target and the value on to consumeDrivingEvent.
 */
public final class ConsumerSwitch implements d_2 {
    public final int kind;
    public final Object target;

    public ConsumerSwitch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TalririxTwo.consumeDrivingEvent((androidx.compose.foundation.g0_2) target, value);
                return;
            default:
                {
                    // Any other kind treats target as a Set and calls c() on every element. An
                    // empty set does nothing.
                    Set set = (Set) target;
                    c_2 disposable = (c_2) value;
                    for (j7.j item : (Set<j7.j>) set) {
                        item.c();
                    }
                    return;
                }
        }
    }
}

/*
 * RxJava Consumer whose accept body is picked by the kind fixed at construction. With kind 0,
 * target is cast to g0_2 and passed with each value to TalririxTwo.consumeDrivingEvent.
 */
package app.bledevices.adapters;

import java.util.Set;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class ConsumerSwitch implements Consumer {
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
            // Every kind other than 0 lands here. Target must be a Set of j7.j and value a
            // Disposable, or the casts throw ClassCastException. c() runs once per element in the
            // set's iteration order, and an empty set does nothing.
            default:
                {
                    Set set = (Set) target;
                    Disposable disposable = (Disposable) value;
                    for (j7.j item : (Set<j7.j>) set) {
                        item.c();
                    }
                    return;
                }
        }
    }
}

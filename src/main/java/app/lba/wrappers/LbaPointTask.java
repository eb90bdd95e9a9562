/*
 * Function0 that either computes an LBAPoint's lazy value or runs a wrapped callback, chosen by
 * kind, so one class serves both deferred tasks.
 */
package app.lba.wrappers;

import nl.talririx.lba.model.LBAPoint;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LbaPointTask implements Function0 {
    // 0 computes the point's lazy value, anything else runs the wrapped callback
    public final int kind;
    public final Object payload;

    public LbaPointTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LBAPoint.computeLazyValue((LBAPoint) this.payload);
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}

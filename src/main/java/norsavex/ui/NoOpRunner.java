/*
 * A no-op callback that returns Unit.INSTANCE without side effects; NorsavexPreview remembers an
 * instance built with index 0.
 */
package norsavex.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** No-op callback; every index value returns Unit. */
public final class NoOpRunner implements Function0 {
    public final int index;

    public NoOpRunner(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int idx = index;
        // Both branches return Unit, so the stored index has no effect.
        switch (idx) {
            case 0: { return Unit.INSTANCE; }
            default: { return Unit.INSTANCE; }
        }
    }
}

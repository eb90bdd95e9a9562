package androidx.room;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {

    @Override
    public final Object invoke() {
        // Defers TriggerBasedInvalidationTracker.a until invoked and returns its result unchanged.
        return TriggerBasedInvalidationTracker.a();
    }
}

package androidx.room;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {

    @Override
    public final Object invoke() {
        // Defers TriggerBasedInvalidationTracker.b until invoked and returns its result unchanged.
        return TriggerBasedInvalidationTracker.b();
    }
}

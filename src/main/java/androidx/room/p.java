package androidx.room;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {

    @Override
    public final Object invoke() {
        // Defers TriggerBasedInvalidationTracker.e until invoked and returns its result unchanged.
        return TriggerBasedInvalidationTracker.e();
    }
}

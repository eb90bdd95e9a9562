/*
 * Continuation for onSessionStopped in DefaultTripHistoryManager; invokeSuspend records the
 * resumed value and calls onSessionStopped with itself so the method continues where it suspended.
 */
package app.contextfactory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.talvera.DefaultTripHistoryManager", f = "DefaultTripHistoryManager.kt", l = {129}, m = "onSessionStopped", v = 2)
public final class OnSessionStoppedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultTripHistoryManager this$0;

    public OnSessionStoppedContinuation(DefaultTripHistoryManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resume rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onSessionStopped(this);
    }
}

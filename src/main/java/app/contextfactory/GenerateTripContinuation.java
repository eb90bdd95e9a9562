/*
 * Continuation for the suspending generateTrip in DefaultTripHistoryManager; resuming re-enters
 * the manager with null arguments, the function taking its progress from label and result held
 * here.
 */
package app.contextfactory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Result;

@DebugMetadata(c = "nl.talririx.managers.talvera.DefaultTripHistoryManager", f = "DefaultTripHistoryManager.kt", l = {300}, m = "generateTrip-BWLJW6A", v = 2)
public final class GenerateTripContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultTripHistoryManager this$0;

    public GenerateTripContinuation(DefaultTripHistoryManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the callee reuses this continuation instead of
        // allocating a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = DefaultTripHistoryManager.access$generateTrip(this.this$0, null, null, null, this);
        // The suspend marker passes through unchanged; any other outcome is boxed into a Result so
        // the caller receives an object.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : kotlin.Result.box_impl(outcome);
    }
}

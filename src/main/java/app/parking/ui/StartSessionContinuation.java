/*
 * Continuation frame for the view model's startSession call. When resumed, it stores the result,
 * marks the label and calls startSession again with itself as the continuation. It then returns
 * the suspended marker, or the value wrapped in a Result.
 */
package app.parking.ui;

import android.content.Context;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "startSession-0E7RQCE", c = "nl.talririx.fmx.composables.parking.ParkingDetailsViewModel", f = "ParkingDetailsViewModel.kt", l = {138, 148}, v = 2)
public final class StartSessionContinuation extends ContinuationImpl {
    public final ParkingDetailsViewModel this$0;
    public Object firstSpill;
    public Object secondSpill;
    public int label;
    public Object result;
    public Context context;

    public StartSessionContinuation(ParkingDetailsViewModel parkingDetailsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = parkingDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first two arguments, and this frame, carrying label and result,
        // is passed as the continuation.
        Object outcome = this.this$0.startSession(null, null, this);
        // The suspended marker is passed up unchanged so that the caller also suspends; any other
        // value is boxed as a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}

/*
 * Continuation that lets the suspending automaticallyAddFailedTrip in DefaultTripHistoryManager
 * resume: invokeSuspend stores the delivered value and re-enters the manager with itself, so the
 * function reads its state from this object.
 */
package app.contextfactory;

import nl.talririx.triphistory.domain.model.GenerateTripData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.talvera.DefaultTripHistoryManager", f = "DefaultTripHistoryManager.kt", l = {185, 194, 219, 221}, m = "automaticallyAddFailedTrip", v = 2)
public final class AutomaticallyAddFailedTripContinuation extends ContinuationImpl {
    // L$0, L$1 and I$0 keep values needed after a suspension point, so re-entry can pass null for
    // the trip argument.
    public GenerateTripData L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public int label;
    public final DefaultTripHistoryManager this$0;

    public AutomaticallyAddFailedTripContinuation(DefaultTripHistoryManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the re-entered function it is resuming, so it reuses this
        // object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return DefaultTripHistoryManager.access$automaticallyAddFailedTrip(this.this$0, null, this);
    }
}

/*
 * Continuation for the repository's updateTrip call. On resume it stores the value it is given,
 * flags the label and calls updateTrip again with itself. COROUTINE_SUSPENDED passes straight
 * through, and any other value is wrapped in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultTripHistoryRepository", f = "DefaultTripHistoryRepository.kt", l = 132, m = "updateTrip-0E7RQCE", v = 2)
public final class HistoryUpdateTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final TripRepository source;

    public HistoryUpdateTripContinuation(TripRepository tripRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // Only the sign bit is added; for example, label 3 becomes 0x80000003.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.updateTrip(null, null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

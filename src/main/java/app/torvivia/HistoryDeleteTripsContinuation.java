/*
 * Continuation for the trip repository's deleteTrips call. When resumed, it stores the value it is
 * given, flags its label and calls deleteTrips again with itself. A suspension marker is returned
 * as is, and any other value is wrapped in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultTripHistoryRepository", f = "DefaultTripHistoryRepository.kt", l = 145, m = "deleteTrips-yxL6bBk", v = 2)
public final class HistoryDeleteTripsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final TripRepository source;

    public HistoryDeleteTripsContinuation(TripRepository tripRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.deleteTrips(null, null, null, false, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

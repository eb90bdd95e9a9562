/*
 * Continuation for the repository's insertTripManually call. When resumed, it keeps the value it
 * is given, sets the label's sign bit and calls insertTripManually again with itself. A suspension
 * is returned as is, and any other result is boxed in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultTripHistoryRepository", f = "DefaultTripHistoryRepository.kt", l = 119, m = "insertTripManually-gIAlu-s", v = 2)
public final class HistoryInsertTripManuallyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final TripRepository source;

    public HistoryInsertTripManuallyContinuation(TripRepository tripRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // The low bits are kept, so a label of 1 becomes 0x80000001 after the OR.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.insertTripManually(null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

/*
 * Continuation for the repository's generateTrip call. On resume it records the value it is given,
 * sets the top bit of label and calls generateTrip again with itself. It passes
 * COROUTINE_SUSPENDED through and boxes any other value in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultTripHistoryRepository", f = "DefaultTripHistoryRepository.kt", l = 127, m = "generateTrip-BWLJW6A", v = 2)
public final class HistoryGenerateTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final TripRepository source;

    public HistoryGenerateTripContinuation(TripRepository tripRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = tripRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // OR-ing in Integer.MIN_VALUE keeps the resume point, for example label 2 becomes
        // 0x80000002.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.generateTrip(null, null, null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

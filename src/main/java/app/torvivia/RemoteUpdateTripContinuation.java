/*
 * Continuation for the remote data source's updateTrip2 call. When resumed, it keeps the value it
 * is given, flags the label and calls updateTrip2 again with itself. COROUTINE_SUSPENDED is
 * returned as is, and any other value is wrapped in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultRemoteTripDataSource", f = "DefaultRemoteTripDataSource.kt", l = 111, m = "updateTrip-0E7RQCE", v = 2)
public final class RemoteUpdateTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final RemoteTripDataSource source;

    public RemoteUpdateTripContinuation(RemoteTripDataSource remoteTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = remoteTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // The low bits are preserved; for example, label 3 becomes 0x80000003.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.updateTrip2(null, null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

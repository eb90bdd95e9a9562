/*
 * Continuation for the remote data source's getTrips2 call. On resume it saves the value it is
 * given, marks the label and calls getTrips2 again with itself. It returns the suspension marker
 * as is and wraps any other result in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultRemoteTripDataSource", f = "DefaultRemoteTripDataSource.kt", l = 35, m = "getTrips-0E7RQCE", v = 2)
public final class RemoteGetTripsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final RemoteTripDataSource source;

    public RemoteGetTripsContinuation(RemoteTripDataSource remoteTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = remoteTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // OR with Integer.MIN_VALUE keeps the low bits, for example 2 becomes 0x80000002.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.getTrips2(0, 0, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

/*
 * Continuation for the remote data source's insertTripManually2 call. On resume it stores the
 * value it is given, sets the label's sign bit and calls insertTripManually2 again with itself. A
 * suspension passes through unchanged, and any other value is boxed in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultRemoteTripDataSource", f = "DefaultRemoteTripDataSource.kt", l = 43, m = "insertTripManually-gIAlu-s", v = 2)
public final class RemoteInsertTripManuallyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final RemoteTripDataSource source;

    public RemoteInsertTripManuallyContinuation(RemoteTripDataSource remoteTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = remoteTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.insertTripManually2(null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

/*
 * Continuation for the remote data source's generateTrip2 call. When resumed, it records the value
 * it is given, sets the top bit of label and calls generateTrip2 again with itself.
 * COROUTINE_SUSPENDED is passed through, and any other value is wrapped in a Result.
 */
package app.torvivia;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultRemoteTripDataSource", f = "DefaultRemoteTripDataSource.kt", l = 96, m = "generateTrip-BWLJW6A", v = 2)
public final class RemoteGenerateTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final RemoteTripDataSource source;

    public RemoteGenerateTripContinuation(RemoteTripDataSource remoteTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = remoteTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        this.label = previousLabel | Integer.MIN_VALUE;
        // The three leading arguments are null, so only this continuation carries state into the
        // call.
        Object value = this.source.generateTrip2(null, null, null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

/*
 * Continuation for the remote data source's deleteTrips2 call. On resume it stores the value it is
 * given, flags its label and calls deleteTrips2 again with itself. A suspension marker is returned
 * unchanged, and any other value is boxed in a Result.
 */
package app.torvivia;

import java.io.Serializable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultRemoteTripDataSource", f = "DefaultRemoteTripDataSource.kt", l = 131, m = "deleteTrips-yxL6bBk", v = 2)
public final class RemoteDeleteTripsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final RemoteTripDataSource source;

    public RemoteDeleteTripsContinuation(RemoteTripDataSource remoteTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = remoteTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int previousLabel = this.label;
        // Sets the sign bit while keeping the resume point, so 1 becomes 0x80000001.
        this.label = previousLabel | Integer.MIN_VALUE;
        Object value = this.source.deleteTrips2(null, null, null, false, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : kotlin.Result.box_impl(value);
    }
}

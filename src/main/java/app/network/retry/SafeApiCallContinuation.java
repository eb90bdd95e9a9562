/*
 * Keeps the state of NetworkUtilKt.safeApiCall across suspensions: the block to call, the retry
 * counter, label and the resumed result.
 */
package app.network.retry;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {38, 46, 48, 57, 59}, m = "safeApiCall", v = 2)
public final class SafeApiCallContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 block;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters safeApiCall with this object after label's sign bit is set.
        return NetworkUtilKt.safeApiCall(0, null, this);
    }
}

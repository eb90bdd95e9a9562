/*
 * Keeps the state of NetworkUtilKt.safeApiCallStoppingOnClientError while it is suspended: the
 * block, the retry counter, label and the resumed result.
 */
package app.network.retry;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {75, 84, 93}, m = "safeApiCallStoppingOnClientError", v = 2)
public final class SafeApiCallStoppingContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 block;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallStoppingContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result, or the suspension marker, is returned to the resumer unchanged.
        return NetworkUtilKt.safeApiCallStoppingOnClientError(0, null, this);
    }
}

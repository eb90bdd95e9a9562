/*
 * Holds the state of NetworkUtilKt.safeApiCallWithBackoff between attempts. This includes the
 * block, handler, logger, attempt and retry counters, the maximum retries and the current delay in
 * milliseconds. Resuming re-enters the function with this object.
 */
package app.network.retry;

import org.slf4j.Logger;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {128, 159, 161}, m = "safeApiCallWithBackoff", v = 2)
public final class SafeApiCallBackoffContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int attempt;
    public kotlin.jvm.functions.Function1 block;
    public long delayMillis;
    public kotlin.jvm.functions.Function1 handler;
    public Logger logger;
    public int maxRetries;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallBackoffContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The zeros and nulls are passed with this continuation, which carries the saved state.
        return NetworkUtilKt.safeApiCallWithBackoff(0, 0, null, null, null, this);
    }
}

package app.network.retry;

import org.slf4j.Logger;

@ec.e_2(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {128, 159, 161}, m = "safeApiCallWithBackoff", v = 2)
public final class SafeApiCallBackoffContinuation<T> extends ec.c_2 {
    // The attempt, delay, retry limit, logger, block and handler all persist here, so backoff
    // progress survives every suspension.
    public int attempt;
    public nc.l_2 block;
    public long delayMillis;
    public nc.l_2 handler;
    public Logger logger;
    public int maxRetries;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallBackoffContinuation(cc.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilKt.safeApiCallWithBackoff(0, 0, null, null, null, this);
    }
}

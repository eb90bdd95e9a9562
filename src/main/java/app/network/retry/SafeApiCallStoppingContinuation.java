package app.network.retry;

@ec.e_2(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {75, 84, 93}, m = "safeApiCallStoppingOnClientError", v = 2)
public final class SafeApiCallStoppingContinuation<T> extends ec.c_2 {
    // block and retries are kept across suspension, so the count is not reset on resume.
    public nc.l_2 block;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallStoppingContinuation(cc.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilKt.safeApiCallStoppingOnClientError(0, null, this);
    }
}

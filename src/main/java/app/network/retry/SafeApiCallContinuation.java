package app.network.retry;

@ec.e_2(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt", f = "NetworkUtil.kt", l = {38, 46, 48, 57, 59}, m = "safeApiCall", v = 2)
public final class SafeApiCallContinuation<T> extends ec.c_2 {
    // block and retries are kept here so the retry count survives each suspension.
    public nc.l_2 block;
    public int label;
    public Object result;
    public int retries;

    public SafeApiCallContinuation(cc.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NetworkUtilKt.safeApiCall(0, null, this);
    }
}

/*
 * Carries the state of GpsDataManager.retryPostData across suspensions: the data string, the retry
 * flag, label and the resumed result. invokeSuspend re-enters that method with this object.
 */
package app.gps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.managers.gps.GpsDataManager", f = "GpsDataManager.kt", l = {113, 118, 120}, m = "retryPostData", v = 2)
public final class RetryPostDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String data;
    public final GpsDataManager gpsDataManager;
    public int label;
    public Object result;
    public boolean retry;

    public RetryPostDataContinuation(GpsDataManager gpsDataManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.gpsDataManager = gpsDataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The return value, including the suspension marker, goes back to the resumer unchanged.
        return this.gpsDataManager.retryPostData(null, false, this);
    }
}

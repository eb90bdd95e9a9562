package app.gps;

@ec.e_2(c = "nl.talririx.fmcore.managers.gps.GpsDataManager", f = "GpsDataManager.kt", l = {113, 118, 120}, m = "retryPostData", v = 2)
public final class RetryPostDataContinuation extends ec.c_2 {
    public String data;
    public final GpsDataManager gpsDataManager;
    public int label;
    public Object result;
    public boolean retry;

    public RetryPostDataContinuation(GpsDataManager gpsDataManager, ec.c_2 continuation) {
        super(continuation);
        this.gpsDataManager = gpsDataManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, so retryPostData continues from this object's
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.gpsDataManager.retryPostData(null, false, this);
    }
}

package app.network.retry;

@ec.e_2(c = "nl.talririx.fmcore.utils.webservice.NetworkUtilKt$publishProgress$2", f = "NetworkUtil.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PublishProgressAction extends ec.i_2 implements nc.p {
    public final long downloaded;
    public final nc.p<Long, Long, yb.b0_2> onProgress;
    public final long total;

    public PublishProgressAction(nc.p<? super Long, ? super Long, yb.b0_2> onProgress, long downloaded, long total, cc.e_2<? super PublishProgressAction> continuation) {
        super(2, (cc.e_2) continuation);
        this.onProgress = (nc.p<Long, Long, yb.b0_2>) onProgress;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        // The new copy carries the same onProgress, downloaded and total values, so a re-run
        // reports the same pair.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new PublishProgressAction(this.onProgress, this.downloaded, this.total, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PublishProgressAction) (Object) create((zc.e0_2) scope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        nc.p<Long, Long, yb.b0_2> onProgress = this.onProgress;
        // With no callback this returns null rather than the usual result, so callers must handle
        // null.
        if (onProgress != null) {
            onProgress.invoke(new Long(this.downloaded), new Long(this.total));
            return yb.b0_2.a;
        }
        return null;
    }
}

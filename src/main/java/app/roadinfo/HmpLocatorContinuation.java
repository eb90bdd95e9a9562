/*
 * Keeps the state of RoadInfoService.getHmpLocator across suspensions, including an index and a
 * held mutex object. Resuming calls the static getHmpLocator with the service and this
 * continuation.
 */
package app.roadinfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.service.roadinfo.RoadInfoService", f = "RoadInfoService.kt", l = {697, 160}, m = "getHmpLocator", v = 2)
public final class HmpLocatorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public id.a_2 mutex;
    public final RoadInfoService roadInfoService;
    public int label;
    public Object result;

    public HmpLocatorContinuation(RoadInfoService roadInfoService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.roadInfoService = roadInfoService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes the captured service explicitly, because this getHmpLocator is a static method
        // that takes the service as an argument.
        return RoadInfoService.getHmpLocator(this.roadInfoService, this);
    }
}

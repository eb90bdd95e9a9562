/*
 * Holds the suspended state of MapLibreNavigationManager.calculateRoutes: the owning manager, the
 * resume label, and the value handed back on resume.
 */
package app.navigation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.service.navigation.MapLibreNavigationManager", f = "MapLibreNavigationManager.kt", l = 226, m = "calculateRoutes-gIAlu-s$suspendImpl", v = 2)
public final class CalculateRoutesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MapLibreNavigationManager manager;

    public CalculateRoutesContinuation(MapLibreNavigationManager manager,
                                       kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        this.manager = manager;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the next call as a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        Object calculateRoute = MapLibreNavigationManager.calculateRoutes(manager, null, this);
        // The suspended marker passes through unchanged; any other value is boxed into a
        // kotlin.Result.
        return calculateRoute == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? calculateRoute : kotlin.Result.box_impl(calculateRoute);
    }
}

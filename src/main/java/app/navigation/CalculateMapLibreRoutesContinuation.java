/*
 * Holds the suspended state of MapboxNavigationManager_ExtensionsKt.calculateMapLibreRoutes: the
 * manager, the route request, the routes and their iterator, two int counters, the resume label,
 * and the value handed back on resume.
 */
package app.navigation;

import java.util.Iterator;
import java.util.List;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "nl.talririx.fmcore.service.navigation.MapboxNavigationManager_ExtensionsKt",
        f = "MapboxNavigationManager+Extensions.kt",
        l = {42,88},
        m = "calculateMapLibreRoutes",
        v = 2
)
public final class CalculateMapLibreRoutesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public MapLibreNavigationManager manager;
    public CalculateRouteRequest request;
    public List routes;
    public Iterator routeIterator;
    public int index1;
    public int index2;

    public CalculateMapLibreRoutesContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next call as a resume of this continuation; the low bits still
        // hold the resume point.
        this.label |= Integer.MIN_VALUE;
        Object fetchRoutes = MapboxNavigationManager_ExtensionsKt.calculateMapLibreRoutes(null, null, this);
        // COROUTINE_SUSPENDED is returned as is, so the caller also suspends; any other value is
        // boxed into a kotlin.Result before it is returned.
        return fetchRoutes == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? fetchRoutes : kotlin.Result.box_impl(fetchRoutes);
    }
}

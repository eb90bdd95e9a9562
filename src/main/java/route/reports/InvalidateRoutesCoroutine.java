/*
 * Suspend lambda that reloads reports for the manager's selected route, but only when both
 * simpleOverlay and selectedRoute are non-null. create builds a new instance bound to the same
 * manager, and invoke runs that instance straight away with Unit. The body never suspends. It
 * returns Unit after calling loadReports, and returns null when either value is missing.
 */
package route.reports;

import app.alerts.MapMarkerLayer;

import data.routes.fm.TalririxRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.managers.report.ReportsOnRouteManager$invalidateRoutes$2", f = "ReportsOnRouteManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class InvalidateRoutesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The manager whose overlay and selected route are read on every run; it is passed on
    // unchanged to each copy made by create.
    public final ReportsOnRouteManager manager;

    public InvalidateRoutesCoroutine(ReportsOnRouteManager manager, Continuation<? super InvalidateRoutesCoroutine> c) {
        super(2, (Continuation) c);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InvalidateRoutesCoroutine(manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((InvalidateRoutesCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletonsCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown, so loadReports is never called after a failure.
        ResultKt.throwOnFailure(result);
        ReportsOnRouteManager manager = this.manager;
        MapMarkerLayer simpleOverlay = manager.simpleOverlay;
        // Both fields are read once into locals, so the null check and the loadReports call use
        // the same route.
        TalririxRoute selectedRoute = manager.selectedRoute;

        if (simpleOverlay != null && selectedRoute != null) {
            manager.loadReports(selectedRoute);
            return Unit.INSTANCE;
        }
        // The caller gets null here instead of Unit, for example when the overlay exists but no
        // route has been selected yet.
        return null;
    }
}

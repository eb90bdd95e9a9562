/*
 * Suspend lambda that empties the manager's grey marker overlay and redraws it, finishing in a
 * single step with Unit. create makes a new instance bound to the same manager with a new
 * completion continuation. invoke chains create and then invokeSuspend with Unit. invokeSuspend
 * reads manager.simpleGreyOverlay on every run and does nothing when it is null.
 */
package route.reports;

import app.alerts.MapMarkerLayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.managers.report.ReportsOnRouteManager$clearAll$2", f = "ReportsOnRouteManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ClearAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The manager whose simpleGreyOverlay field is read on every run; it is passed on unchanged to
    // each copy made by create.
    public final ReportsOnRouteManager manager;

    public ClearAllCoroutine(ReportsOnRouteManager manager, Continuation<? super ClearAllCoroutine> c) {
        super(2, (Continuation) c);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearAllCoroutine(manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ClearAllCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when the resumed result is a failure, so a failed resume never reaches the
        // clearing step.
        ResultKt.throwOnFailure(result);
        MapMarkerLayer simpleGreyOverlay = manager.simpleGreyOverlay;
        if (simpleGreyOverlay != null) {
            // Markers are cleared first, so redraw then runs after the marker collection has been
            // emptied.
            simpleGreyOverlay.markers.clear();
            simpleGreyOverlay.redraw();
        }
        return Unit.INSTANCE;
    }
}

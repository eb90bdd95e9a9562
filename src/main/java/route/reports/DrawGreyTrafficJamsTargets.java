/*
 * Suspend lambda that turns a list of map coordinates into Target objects, draws them on the
 * manager's grey overlay, and adds the id that drawTargets returns to manager.greyPinIds. invoke
 * builds a new copy through create and runs invokeSuspend at once with Unit. The body has no
 * suspension point and always returns Unit. When simpleGreyOverlay is null, nothing is drawn and
 * no id is stored.
 */
package route.reports;

import com.google.android.gms.maps.model.LatLng;

import app.alerts.MapMarkerLayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.models.data.Target;

@DebugMetadata(
        c = "nl.talririx.managers.report.ReportsOnRouteManager$drawGreyTrafficJams$3$1$1",
        f = "ReportsOnRouteManager.kt",
        l = {},
        m = "invokeSuspend",
        v = 2
)
public final class DrawGreyTrafficJamsTargets extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReportsOnRouteManager manager;
    // Coordinates to draw. They are only read and converted, never modified, and are passed
    // unchanged to each copy made by create.
    public final List<LatLng> points;

    public DrawGreyTrafficJamsTargets(ReportsOnRouteManager manager, List<LatLng> points, Continuation<? super DrawGreyTrafficJamsTargets> c) {
        super(2, (Continuation) c);
        this.manager = manager;
        this.points = points;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DrawGreyTrafficJamsTargets(manager, points, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DrawGreyTrafficJamsTargets) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletonsCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, before the overlay or greyPinIds are touched.
        ResultKt.throwOnFailure(result);
        ReportsOnRouteManager manager = this.manager;
        MapMarkerLayer simpleGreyOverlay = manager.simpleGreyOverlay;

        Number invoke;
        if (simpleGreyOverlay != null) {
            Iterable iterable = this.points;
            // The list is presized to the size of points, or to 10 if points is not a Collection.
            // Each LatLng becomes a Target of its latitude and longitude, in the same order.
            ArrayList iterable2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                LatLng latLng = (LatLng) iterator.next();
                iterable2.add(new Target(latLng.latitude, latLng.longitude));
            }
            // The overlay's int result is boxed so that null can mean that no overlay was present,
            // which the check below relies on.
            int drawTargets = simpleGreyOverlay.drawTargets(iterable2);
            invoke = new Integer(drawTargets);
        } else {
            invoke = null;
        }
        // This is non-null only when the overlay existed. For example, if drawTargets returns 7,
        // then 7 is added to greyPinIds.
        if (invoke != null) {
            int intValue = ((Integer) invoke).intValue();
            manager.greyPinIds.add(new Integer(intValue));
        }
        return Unit.INSTANCE;
    }
}

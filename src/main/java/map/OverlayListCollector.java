/*
 * Runs as a coroutine body that passes each received List to a captured TrafficLightLayer through
 * updateTrafficLights. create stores the incoming list in value on a fresh copy, so each invoke
 * works on its own list. invokeSuspend then reads the list back, checks the resumed value for
 * failure and updates the layer without suspending.
 */
package map;

import app.map.trafficlight.TrafficLightLayer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setUpOverlays$1$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class OverlayListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the argument given to create; it is set only on copies, never on the instance built by
    // the caller.
    public Object value;
    public final TrafficLightLayer trafficLightLayer;

    public OverlayListCollector(TrafficLightLayer trafficLightLayer, Continuation<? super OverlayListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.trafficLightLayer = trafficLightLayer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        OverlayListCollector overlayListCollector = new OverlayListCollector(this.trafficLightLayer, (Continuation) continuation);
        // Stored before the copy runs, so invokeSuspend sees the list from this call.
        overlayListCollector.value = obj;
        return (Continuation<Unit>) (Continuation) overlayListCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to List, so any other type throws before create runs.
        return ((OverlayListCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The list is read before throwOnFailure, but it is used only after that check passes.
        List list = (List) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.trafficLightLayer.updateTrafficLights(list);
        return Unit.INSTANCE;
    }
}

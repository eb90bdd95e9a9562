/*
 * Runs as a coroutine body that re-applies the fragment's FAB offset and map padding each time it
 * is invoked with a Boolean. invoke unboxes the argument and passes it to create, but it is never
 * stored. The body therefore does the same work whatever the value is, and it returns Unit without
 * suspending.
 */
package map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$onMapReady$8", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MapReadyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The only state the body uses; each copy made by create shares this same fragment.
    public final MapFragment fragment;

    public MapReadyEffect(MapFragment mapFragment, Continuation<? super MapReadyEffect> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The Boolean argument is dropped here; only the fragment and continuation are carried
        // over.
        return (Continuation<Unit>) (Continuation) new MapReadyEffect(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((MapReadyEffect) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapFragment mapFragment = this.fragment;
        // Feeds the fragment's stored fabOffset back into updateFabOffset, so the offset is
        // applied again from its saved value rather than a new one.
        mapFragment.updateFabOffset(mapFragment.fabOffset);
        // Called after the FAB offset update, once per invocation.
        mapFragment.updateMapPadding();
        return Unit.INSTANCE;
    }
}

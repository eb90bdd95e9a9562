/*
 * Sets the overlay's listener flag based on whether an initial location is known: the flag is
 * switched off when hasInitialLocation is true and switched on otherwise. The block never
 * suspends. invoke builds a fresh instance through create and runs it at once with Unit as the
 * first result.
 */
package app.parking;

import map.MapFragmentFlagToggle;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay$setLoadingActive$1", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SetLoadingActiveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ParkingPinOverlay this$0;

    public SetLoadingActiveCoroutine(ParkingPinOverlay parkingPinOverlay, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SetLoadingActiveCoroutine(this.this$0, continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingActiveCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapFragmentFlagToggle mapFragmentFlagToggle = this.this$0.overlayListener;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // hasInitialLocation is read when the block runs, not when it is created; for example, if
        // it became true after launch, the flag is still turned off.
        if (this.this$0.hasInitialLocation) {
            mapFragmentFlagToggle.setFlagOff();
        } else {
            mapFragmentFlagToggle.setFlagOn();
        }
        return Unit.INSTANCE;
    }
}

package app.parking;

import map.MapFragmentFlagToggle;

import yb.b0_2;

/**
 * Sets the overlay listener's flag from whether an initial location is already known.
 */
@ec.e_2(c = "nl.talririx.overlays.parking.ParkingPinOverlay$setLoadingActive$1", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SetLoadingActiveCoroutine extends ec.i_2 implements nc.p {
    public final ParkingPinOverlay this$0;

    public SetLoadingActiveCoroutine(ParkingPinOverlay parkingPinOverlay, cc.e_2 continuation) {
        super(2, continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2) new SetLoadingActiveCoroutine(this.this$0, continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingActiveCoroutine) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapFragmentFlagToggle mapFragmentFlagToggle = this.this$0.overlayListener;
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // With an initial location the flag is turned off; without one it is turned on.
        if (this.this$0.hasInitialLocation) {
            mapFragmentFlagToggle.setFlagOff();
        } else {
            mapFragmentFlagToggle.setFlagOn();
        }
        return b0_2.a;
    }
}

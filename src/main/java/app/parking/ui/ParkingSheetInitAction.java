package app.parking.ui;

import parkingsheet.ParkingBottomSheetEvent;

@ec.e_2(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$2$1$2", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingSheetInitAction extends ec.i_2 implements nc.p {
    public final nc.l_2<ParkingBottomSheetEvent, yb.b0_2> onEvent;

    public ParkingSheetInitAction(nc.l_2<? super ParkingBottomSheetEvent, yb.b0_2> onEvent, cc.e_2<? super ParkingSheetInitAction> continuation) {
        super(2, (cc.e_2) continuation);
        this.onEvent = (nc.l_2<ParkingBottomSheetEvent, yb.b0_2>) onEvent;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new ParkingSheetInitAction(this.onEvent, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParkingSheetInitAction) (Object) create((zc.e0_2) scope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
        // Nothing suspends here, so the body runs to completion in one step.
        yb.o_2.b(result);
        this.onEvent.invoke(new ParkingBottomSheetEvent.ContentState(0));
        return yb.b0_2.a;
    }
}

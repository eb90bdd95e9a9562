package app.parking.ui;

/**
 * Coroutine body that never suspends. It hands the sheet state's mainState to onEvent once and
 * finishes.
 */
@ec.e_2(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$3$1$2", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BottomSheetEventCollector extends ec.i_2 implements nc.p {
    public final nc.l_2<ParkingBottomSheetViewModel.ParkingBottomSheetEvent, yb.b0_2> $onEvent;
    public final ParkingBottomSheetViewModel.ParkingBottomSheetState $sheetEvent;

    @SuppressWarnings("unchecked")
    public BottomSheetEventCollector(nc.l_2<? super ParkingBottomSheetViewModel.ParkingBottomSheetEvent, yb.b0_2> onEvent, ParkingBottomSheetViewModel.ParkingBottomSheetState sheetEvent, cc.e_2<? super BottomSheetEventCollector> continuation) {
        super(2, (cc.e_2) continuation);
        this.$onEvent = (nc.l_2<ParkingBottomSheetViewModel.ParkingBottomSheetEvent, yb.b0_2>) onEvent;
        this.$sheetEvent = sheetEvent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        // Each launch gets its own instance with its own continuation. The captured callback and
        // state are shared.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new BottomSheetEventCollector(this.$onEvent, this.$sheetEvent, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BottomSheetEventCollector) (Object) create((zc.e0_2) coroutineScope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        // mainState is read when the body runs, not when the collector was created.
        this.$onEvent.invoke(this.$sheetEvent.mainState);
        return yb.b0_2.a;
    }
}

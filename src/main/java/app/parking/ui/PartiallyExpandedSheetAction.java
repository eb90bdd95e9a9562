package app.parking.ui;

@ec.e_2(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetKt$ParkingBottomSheet$1$4$4$3$1$1", f = "ParkingBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PartiallyExpandedSheetAction extends ec.i_2 implements nc.p {
    public final nc.l_2<SheetHeight, yb.b0_2> onSheetHeightChange;

    public PartiallyExpandedSheetAction(nc.l_2<? super SheetHeight, yb.b0_2> onSheetHeightChange, cc.e_2<? super PartiallyExpandedSheetAction> continuation) {
        super(2, (cc.e_2) continuation);
        this.onSheetHeightChange = (nc.l_2<SheetHeight, yb.b0_2>) onSheetHeightChange;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new PartiallyExpandedSheetAction(this.onSheetHeightChange, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PartiallyExpandedSheetAction) (Object) create((zc.e0_2) scope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
        // The body never suspends and finishes in one pass.
        yb.o_2.b(result);
        this.onSheetHeightChange.invoke(SheetHeight.PartiallyExpanded);
        return yb.b0_2.a;
    }
}

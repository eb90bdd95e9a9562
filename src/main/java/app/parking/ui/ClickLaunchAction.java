package app.parking.ui;

import androidx.compose.runtime.MutableState;

import map.ParkingResetAction;
import sheet.SheetStateHolder;

public final class ClickLaunchAction implements nc.a_2 {
    public final zc.e0_2 scope;
    public final ParkingResetAction onFinished;
    public final SheetStateHolder repository;
    public final MutableState pendingState;

    public ClickLaunchAction(zc.e0_2 scope, ParkingResetAction onFinished, SheetStateHolder repository, MutableState pendingState) {
        this.scope = scope;
        this.onFinished = onFinished;
        this.repository = repository;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // Launched without waiting, so onFinished runs before ClickPaymentLaunchEffect has
        // necessarily finished.
        zc.h_2.c(this.scope, null, null, new ClickPaymentLaunchEffect(this.repository, this.pendingState, null), 3);
        this.onFinished.invoke();
        return yb.b0_2.a;
    }
}

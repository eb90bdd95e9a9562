package app.incident.screens;

import app.log2.AppLog;

public final class DismissActionHandler implements nc.a_2 {
    public final int kind;
    public final nc.a_2 onDismissed;

    public DismissActionHandler(nc.a_2 action, int i) {
        this.kind = i;
        this.onDismissed = action;
    }

    @Override
    public final Object invoke() {
        // Every kind calls onDismissed once; only kind 1 writes a debug log line first.
        switch (this.kind) {
            case 0:
                this.onDismissed.invoke();
                return yb.b0_2.a;
            case 1:
                AppLog.debugTagged("ParkingOnboardingBottomSheet", "onDismiss");
                this.onDismissed.invoke();
                return yb.b0_2.a;
            default:
                this.onDismissed.invoke();
                return yb.b0_2.a;
        }
    }
}

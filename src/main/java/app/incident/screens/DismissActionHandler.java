/*
 * Runs a dismiss callback on invoke. Kind 1 first writes a debug log entry tagged
 * ParkingOnboardingBottomSheet; every other kind only runs the callback.
 */
package app.incident.screens;

import app.log2.AppLog;

public final class DismissActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDismissed;

    public DismissActionHandler(kotlin.jvm.functions.Function0 action, int i) {
        this.kind = i;
        this.onDismissed = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onDismissed.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // The log entry is written before the callback, so it is recorded even if the
                // callback throws.
                AppLog.debugTagged("ParkingOnboardingBottomSheet", "onDismiss");
                this.onDismissed.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.onDismissed.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}

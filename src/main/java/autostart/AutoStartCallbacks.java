/*
 * Sends a settings destination through onOpenTestLab: kind 0 navigates to the alerts warning item,
 * and any other kind to the test lab item.
 */
package autostart;

import app.settings.navigation.NavItem;

public final class AutoStartCallbacks implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onOpenTestLab;

    public AutoStartCallbacks(kotlin.jvm.functions.Function1 onOpenTestLab, int kind) {
        this.kind = kind;
        this.onOpenTestLab = onOpenTestLab;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special; every other value, negatives included, falls to the test lab branch.
        switch (this.kind) {
            case 0:
                this.onOpenTestLab.invoke(NavItem.Warning.Alerts.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.onOpenTestLab.invoke(NavItem.TestLab.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

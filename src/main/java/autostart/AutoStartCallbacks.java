package autostart;

import app.settings.navigation.NavItem;

public final class AutoStartCallbacks implements nc.a_2 {
    public final int kind;
    public final nc.l_2 onOpenTestLab;

    public AutoStartCallbacks(nc.l_2 onOpenTestLab, int kind) {
        this.kind = kind;
        this.onOpenTestLab = onOpenTestLab;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the Warning Alerts item. Any other kind falls through to TestLab.
        switch (this.kind) {
            case 0:
                this.onOpenTestLab.invoke(NavItem.Warning.Alerts.INSTANCE);
                return yb.b0_2.a;
            default:
                this.onOpenTestLab.invoke(NavItem.TestLab.INSTANCE);
                return yb.b0_2.a;
        }
    }
}

/*
 * Sends a destination to onOpenHubSlot2: kind 0 picks the warning home item, and every other kind
 * the hub item. The caller's function performs the navigation itself.
 */
package autostart;

import app.settings.navigation.NavItem;

public final class SettingsOptionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onOpenHubSlot2;

    public SettingsOptionAction(kotlin.jvm.functions.Function1 onOpenHubSlot2, int kind) {
        this.kind = kind;
        this.onOpenHubSlot2 = onOpenHubSlot2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onOpenHubSlot2.invoke(NavItem.Warning.Home.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.onOpenHubSlot2.invoke(NavItem.Hub.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

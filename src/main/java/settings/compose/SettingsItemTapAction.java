/*
 * Calls the stored callback without a null check on every invoke, so a null callback throws
 * NullPointerException; the return value is always Unit.
 */
package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsAction;

/**
 * Behaves the same as SettingsItemClickAction: every invoke sends SettingsAction.Upgrade.
 */
public final class SettingsItemTapAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemAction;

    public SettingsItemTapAction(kotlin.jvm.functions.Function1 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsAction.Upgrade.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

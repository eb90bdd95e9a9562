package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsAction;

/**
 * Callback that forwards SettingsAction.Upgrade to the given action each time it is invoked.
 */
public final class SettingsItemClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemAction;

    public SettingsItemClickAction(kotlin.jvm.functions.Function1 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsAction.Upgrade.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

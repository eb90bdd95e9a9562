package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsListItem;

/**
 * Behaves the same as SettingsItemClickAction: every invoke sends SettingsListItem.Clicked.
 */
public final class SettingsItemTapAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemAction;

    public SettingsItemTapAction(kotlin.jvm.functions.Function1 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsListItem.Clicked.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

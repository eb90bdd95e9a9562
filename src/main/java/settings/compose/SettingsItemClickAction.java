package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsListItem;

/**
 * Callback that forwards SettingsListItem.Clicked to the given action each time it is invoked.
 */
public final class SettingsItemClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemAction;

    public SettingsItemClickAction(kotlin.jvm.functions.Function1 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsListItem.Clicked.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

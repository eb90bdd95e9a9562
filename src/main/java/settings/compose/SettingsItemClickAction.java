package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsListItem;

/**
 * Callback that forwards SettingsListItem.Clicked to the given action each time it is invoked.
 */
public final class SettingsItemClickAction implements nc.a_2 {
    public final nc.l_2 onItemAction;

    public SettingsItemClickAction(nc.l_2 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsListItem.Clicked.INSTANCE);
        return yb.b0_2.a;
    }
}

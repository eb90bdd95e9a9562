package settings.compose;

import nl.talririx.controllers.activities.settings.SettingsListItem;

/**
 * Behaves the same as SettingsItemClickAction: every invoke sends SettingsListItem.Clicked.
 */
public final class SettingsItemTapAction implements nc.a_2 {
    public final nc.l_2 onItemAction;

    public SettingsItemTapAction(nc.l_2 onItemAction) {
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke() {
        this.onItemAction.invoke(SettingsListItem.Clicked.INSTANCE);
        return yb.b0_2.a;
    }
}

/*
 * Singleton navigation item with the key "wrong_way_driver" and a title from a string resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class WrongWayDriverItem extends NavItem {
    /**
     * Stateless, so a single shared instance is used everywhere.
     */
    public static final WrongWayDriverItem INSTANCE = new WrongWayDriverItem();

    @Override
    public final String getKey() {
        return "wrong_way_driver";
    }

    @Override
    public final int getTitleRes() {
        return R.string.wdw_settings_button;
    }
}

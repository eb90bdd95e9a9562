/*
 * Singleton navigation item with the key "open_vms" and a title from a string resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class OpenVmsItem extends NavItem {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final OpenVmsItem INSTANCE = new OpenVmsItem();

    @Override
    public final String getKey() {
        return "open_vms";
    }

    @Override
    public final int getTitleRes() {
        return R.string.matrix_sign;
    }
}

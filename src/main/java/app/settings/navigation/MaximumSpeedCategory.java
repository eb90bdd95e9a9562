/*
 * Fixed navigation item for the maximum speed setting, exposed as one shared INSTANCE whose key
 * and title resource never change.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class MaximumSpeedCategory extends NavItem {
    public static final MaximumSpeedCategory INSTANCE = new MaximumSpeedCategory();

    @Override
    public final String getKey() {
        return "maximum_speed";
    }

    @Override
    public final int getTitleRes() {
        return R.string.maximum_speed;
    }
}

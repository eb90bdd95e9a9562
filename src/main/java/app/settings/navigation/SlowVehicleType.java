/*
 * Singleton navigation item for the slow-moving vehicle settings entry, pairing the key
 * "slow_vehicle" with the string resource shown as its title.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class SlowVehicleType extends NavItem {
    public static final SlowVehicleType INSTANCE = new SlowVehicleType();

    @Override // app.settings.navigation.NavItem
    public final String getKey() {
        return "slow_vehicle";
    }

    @Override // app.settings.navigation.NavItem
    public final int getTitleRes() {
        return R.string.slow_moving_vehicle;
    }
}

/*
 * Singleton navigation item with the key "emergency_vehicle" and a title taken from a string
 * resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class EmergencyVehicleItem extends NavItem {
    /**
     * It has no state, so this one shared object serves every use.
     */
    public static final EmergencyVehicleItem INSTANCE = new EmergencyVehicleItem();

    @Override
    public final String getKey() {
        return "emergency_vehicle";
    }

    @Override
    public final int getTitleRes() {
        return R.string.common_emergency_vehicles;
    }
}

/*
 * Stateless singleton category that gives CategoryBase the key "service_vehicle" and the string
 * resource used as its title; callers reach it through INSTANCE.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class ServiceVehicleWarningType extends CategoryBase {
    public static final ServiceVehicleWarningType INSTANCE = new ServiceVehicleWarningType();

    @Override // app.settings.navigation.CategoryBase
    public final String getKey() {
        return "service_vehicle";
    }

    @Override // app.settings.navigation.CategoryBase
    public final int getTitleRes() {
        return R.string.common_service_vehicles;
    }
}

/*
 * Fixed navigation item for the traffic lights setting, available as one shared INSTANCE that
 * returns a constant key and title resource id.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class TrafficLightsCategory extends NavItem {
    public static final TrafficLightsCategory INSTANCE = new TrafficLightsCategory();

    @Override
    public final String getKey() {
        return "traffic_lights";
    }

    @Override
    public final int getTitleRes() {
        return R.string.settings_traffic_lights;
    }
}

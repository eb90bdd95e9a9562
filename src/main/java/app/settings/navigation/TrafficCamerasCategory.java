/*
 * Fixed navigation item for the traffic cameras setting, available as one shared INSTANCE whose
 * key and title resource never change.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class TrafficCamerasCategory extends NavItem {
    public static final TrafficCamerasCategory INSTANCE = new TrafficCamerasCategory();

    @Override
    public final String getKey() {
        return "traffic_cameras";
    }

    @Override
    public final int getTitleRes() {
        return R.string.speed_cam_type_traffic_cameras;
    }
}

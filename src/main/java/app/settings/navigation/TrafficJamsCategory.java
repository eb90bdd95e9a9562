package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/** Traffic Jam warning (common_traffic_jams). */
@StabilityInferred(parameters = 1)
public final class TrafficJamsCategory extends NavItem {
    public static final TrafficJamsCategory INSTANCE = new TrafficJamsCategory();
    /**
     * The class name differs, the route is plain "traffic_jam"; navigate by the key.
     */
    @Override public final String getKey() { return "traffic_jam"; }
    @Override public final int getTitleRes() { return R.string.common_traffic_jams; }
}

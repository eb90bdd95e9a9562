package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/** Traffic Jam warning (common_traffic_jams). */
@StabilityInferred(parameters = 1)
public final class TrafficJam2 extends NavItem {
    public static final TrafficJam2 INSTANCE = new TrafficJam2();
    /**
     * The class name has a 2 suffix but the route is plain "traffic_jam"; navigate by the key.
     */
    @Override public final String getKey() { return "traffic_jam"; }
    @Override public final int getTitleRes() { return R.string.common_traffic_jams; }
}

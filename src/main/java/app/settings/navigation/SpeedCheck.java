/*
 * Singleton settings destination keyed "speed_check" and titled from
 * R.string.common_trajectcontroles.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/** Speed Check (trajectcontroles). */
@StabilityInferred(parameters = 1)
public final class SpeedCheck extends NavItem {
    public static final SpeedCheck INSTANCE = new SpeedCheck();
    /**
     * This key must stay distinct from every other NavItem key.
     */
    @Override public final String getKey() { return "speed_check"; }
    @Override public final int getTitleRes() { return R.string.common_trajectcontroles; }
}

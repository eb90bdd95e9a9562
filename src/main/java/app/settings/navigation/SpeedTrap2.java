package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class SpeedTrap2 extends NavItem {
    public static final SpeedTrap2 INSTANCE = new SpeedTrap2();
    /**
     * The key "speed_trap" is the route; the 2 in the class name does not appear in it.
     */
    @Override public final String getKey() { return "speed_trap"; }
    @Override public final int getTitleRes() { return R.string.common_speed_traps; }
}

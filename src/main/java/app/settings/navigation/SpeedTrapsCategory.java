package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class SpeedTrapsCategory extends NavItem {
    public static final SpeedTrapsCategory INSTANCE = new SpeedTrapsCategory();
    /**
     * The key "speed_trap" is the route; the class name does not appear in it.
     */
    @Override public final String getKey() { return "speed_trap"; }
    @Override public final int getTitleRes() { return R.string.common_speed_traps; }
}

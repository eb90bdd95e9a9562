/*
 * Fixed navigation item exposed as one shared INSTANCE; its key string and title resource are
 * constants, so every call returns the same pair.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class Speed130Category extends NavItem {
    public static final Speed130Category INSTANCE = new Speed130Category();

    @Override
    public final String getKey() {
        return "hop_hop_gas_erop";
    }

    @Override
    public final int getTitleRes() {
        return R.string.string_130_kmh;
    }
}

/*
 * Settings navigation item for hotspots, exposing a string resource title and the route key
 * "hotspot".
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class HotspotSection extends NavItem {
    /**
     * Shared singleton; the class declares no fields.
     */
    public static final HotspotSection INSTANCE = new HotspotSection();

    @Override
    public final int getTitleRes() {
        return R.string.common_hotspots;
    }

    @Override
    public final String getKey() {
        return "hotspot";
    }
}

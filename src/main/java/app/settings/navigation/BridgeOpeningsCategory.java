package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

// Route key and title resource of the bridge openings warning category.
@StabilityInferred(parameters = 1)
public final class BridgeOpeningsCategory extends NavItem {

    /**
     * Shared instance for callers that refer to this category.
     */
    public static final BridgeOpeningsCategory INSTANCE = new BridgeOpeningsCategory();

    @Override
    public final String getKey() {
        // Fixed route key for this category. Renaming it changes which destination this key
        // reaches.
        return "open_bridge";
    }

    @Override
    public final int getTitleRes() {
        return R.string.bridge_openings;
    }
}

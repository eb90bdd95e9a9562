package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

// Route key and title resource of the railway crossings warning category.
@StabilityInferred(parameters = 1)
public final class RailwayCrossingCategory extends NavItem {

    /**
     * Shared instance for callers that refer to this category.
     */
    public static final RailwayCrossingCategory INSTANCE = new RailwayCrossingCategory();

    @Override
    public final String getKey() {
        // Fixed route key for this category. Renaming it changes which destination this key
        // reaches.
        return "railway_crossing";
    }

    @Override
    public final int getTitleRes() {
        return R.string.railway_crossings;
    }
}

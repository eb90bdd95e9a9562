package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

// Route key and title resource of the incidents warning category.
@StabilityInferred(parameters = 1)
public final class IncidentsCategory extends NavItem {

    /**
     * Shared instance for callers that refer to this category.
     */
    public static final IncidentsCategory INSTANCE = new IncidentsCategory();

    @Override
    public final String getKey() {
        // Fixed route key for this category. Renaming it changes which destination this key
        // reaches.
        return "incidents";
    }

    @Override
    public final int getTitleRes() {
        return R.string.common_incidents;
    }
}

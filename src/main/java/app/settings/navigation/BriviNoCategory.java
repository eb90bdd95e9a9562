/*
 * Defines two fixed navigation items, each a single shared instance that returns a constant key
 * string and a string resource id for its title.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class BriviNoCategory extends NavItem {
    public static final BriviNoCategory INSTANCE = new BriviNoCategory();

    @Override
    public final String getKey() {
        return "border_crossing";
    }

    @Override
    public final int getTitleRes() {
        return R.string.border_crossing;
    }

    /**
     * Nested item with its own key and a separate title resource; its shared instance is exposed
     * as lowercase instance rather than INSTANCE.
     */
    @StabilityInferred(parameters = 1)
    public static final class DisabledCountriesCategory extends NavItem {
        public static final DisabledCountriesCategory instance = new DisabledCountriesCategory();

        @Override
        public final String getKey() {
            return "disabled_countries";
        }

        @Override
        public final int getTitleRes() {
            return R.string.border_crossings;
        }
    }
}

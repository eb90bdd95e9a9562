/*
 * Singleton navigation item for the bumpy-road warning. Its key is "bumpy_road" and its title
 * comes from the report_bumpy_road string resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class BumpyRoadWarningType extends NavItem {
    public static final BumpyRoadWarningType INSTANCE = new BumpyRoadWarningType();

    @Override
    public final String getKey() {
        return "bumpy_road";
    }

    @Override
    public final int getTitleRes() {
        return R.string.report_bumpy_road;
    }
}

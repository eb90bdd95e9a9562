/*
 * Singleton navigation item for the road closure report type; its title is the road_closures
 * string resource and its key is the literal "road_closure".
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class RoadClosureReportType extends NavItem {
    public static final RoadClosureReportType INSTANCE = new RoadClosureReportType();

    @Override
    public final int getTitleRes() {
        return R.string.road_closures;
    }

    @Override
    public final String getKey() {
        return "road_closure";
    }
}

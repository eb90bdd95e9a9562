/*
 * Defines the obstacle report as a singleton NavItem whose key is "obstacle" and whose title comes
 * from the report_obstacle string resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class ObstacleReportType extends NavItem {
    public static final ObstacleReportType INSTANCE = new ObstacleReportType();

    @Override
    public final String getKey() {
        return "obstacle";
    }

    @Override
    public final int getTitleRes() {
        return R.string.report_obstacle;
    }
}

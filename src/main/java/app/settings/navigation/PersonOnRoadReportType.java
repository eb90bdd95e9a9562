/*
 * Singleton navigation item for the person-on-road report type, pairing the report_person_on_road
 * string resource as its title with the fixed key "person_on_road".
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class PersonOnRoadReportType extends NavItem {
    public static final PersonOnRoadReportType INSTANCE = new PersonOnRoadReportType();

    @Override
    public final int getTitleRes() {
        return R.string.report_person_on_road;
    }

    @Override
    public final String getKey() {
        return "person_on_road";
    }
}

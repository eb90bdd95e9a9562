/*
 * Singleton navigation item for the "other" report type; its title is the R.string.other resource
 * and its key is the fixed literal "other".
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class OtherReportType extends NavItem {
    public static final OtherReportType INSTANCE = new OtherReportType();

    @Override
    public final int getTitleRes() {
        return R.string.other;
    }

    @Override
    public final String getKey() {
        return "other";
    }
}

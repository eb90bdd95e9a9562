/*
 * Singleton navigation item for the accident warning. Its key is "accident" and its title comes
 * from the report_accident string resource.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class AccidentWarningType extends NavItem {
    public static final AccidentWarningType INSTANCE = new AccidentWarningType();

    @Override
    public final String getKey() {
        return "accident";
    }

    @Override
    public final int getTitleRes() {
        return R.string.report_accident;
    }
}

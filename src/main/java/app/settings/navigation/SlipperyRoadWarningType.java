/*
 * Stateless singleton category that gives CategoryBase the key "slippery_road" and the
 * report_slippery_road string resource as its title; callers reach it through INSTANCE.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class SlipperyRoadWarningType extends CategoryBase {
    public static final SlipperyRoadWarningType INSTANCE = new SlipperyRoadWarningType();

    @Override // app.settings.navigation.CategoryBase
    public final String getKey() {
        return "slippery_road";
    }

    @Override // app.settings.navigation.CategoryBase
    public final int getTitleRes() {
        return R.string.report_slippery_road;
    }
}

/*
 * Builds a table from MainViewModel.Tab ordinals to small case numbers so code can switch over
 * tabs by int. Only DASHBOARD is mapped, to 1; every other tab reads 0.
 */
package app.settings5;

import androidx.compose.runtime.internal.StabilityInferred;

import nl.talririx.fmx.activities.main.MainViewModel;

@StabilityInferred(parameters = 0)
public final class DashboardSwitchMap {
    public static int revision;

    public static final class WhenMappings {
        public static final int[] $SwitchMap$nl$talririx$fmx$activities$main$MainScreen$Tab;

        static {
            int[] is = new int[MainViewModel.Tab.values().length];
            // If DASHBOARD is absent at runtime, the error is swallowed and its entry stays 0
            // instead of failing class setup.
            try {
                is[MainViewModel.Tab.DASHBOARD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$nl$talririx$fmx$activities$main$MainScreen$Tab = is;
        }
    }
}

/*
 * Handles a new value from the look-ahead switch. If the current UI state says the user is pro, it
 * saves the value under reportsAheadEnabled, logs an analytics event and sets
 * isRouteInformationEnabled; otherwise it only calls the fallback and stores nothing.
 */
package settings;

import androidx.compose.runtime.State;

import app.analytics2.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.model.StringParam;
import app.settings5.PreferenceKeys;

public final class LookAheadToggleHandler implements Function1 {
    public final State $uiState;
    public final kotlin.jvm.functions.Function0 $onDisabled;
    public final RouteInformationViewModel $viewModel;

    public LookAheadToggleHandler(RouteInformationViewModel viewModel, kotlin.jvm.functions.Function0 onDisabled, State uiState) {
        this.$viewModel = viewModel;
        this.$onDisabled = onDisabled;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean bool = (Boolean) p1;
        boolean value = bool.booleanValue();
        // isPro is read from the latest UI state on each toggle, so a change to it applies without
        // a new handler.
        boolean isPro = ((RouteInformationViewModel.RouteInformationUiState) this.$uiState.getValue()).isPro;
        kotlin.jvm.functions.Function0 onDisabled = this.$onDisabled;
        if (isPro) {
            PreferenceKeys.reportsAheadEnabled.putBoolean2(this.$viewModel.application, value);
            // The value is logged as a StringParam: switching on logs "true" and switching off
            // logs "false".
            AnalyticsLogger.logEventWithParams(this.$viewModel.application, "settings_mapview_action_toggle_look_a_head_enabled", new StringParam("value", String.valueOf(value)));
            this.$viewModel.isRouteInformationEnabled.setValue(bool);
        } else {
            onDisabled.invoke();
        }
        return Unit.INSTANCE;
    }
}

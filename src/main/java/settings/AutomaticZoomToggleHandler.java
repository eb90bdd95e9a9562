/*
 * Handles a new value from the automatic zoom switch. When the shared enabled state holds true, it
 * saves the value as a preference, logs an analytics event and updates the view model's state;
 * otherwise it only calls the fallback and changes none of them.
 */
package settings;

import androidx.compose.runtime.State;

import app.analytics2.AnalyticsLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.progress.PrefKeys;

public final class AutomaticZoomToggleHandler implements Function1 {
    public final State $enabledState;
    public final kotlin.jvm.functions.Function0 $onDisabled;
    public final MapViewSettingsViewModel $viewModel;

    public AutomaticZoomToggleHandler(kotlin.jvm.functions.Function0 onDisabled, MapViewSettingsViewModel viewModel, State enabledState) {
        this.$onDisabled = onDisabled;
        this.$viewModel = viewModel;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean, or the cast or the unboxing fails.
        Boolean bool = (Boolean) p1;
        boolean value = bool.booleanValue();
        // The enabled state is read again on every toggle, so a change to it applies without
        // building a new handler.
        Object isEnabled = this.$enabledState.getValue();
        kotlin.jvm.functions.Function0 onDisabled = this.$onDisabled;
        // The toggle only takes effect while the feature is available; otherwise the fallback runs.
        if (!((Boolean) isEnabled).booleanValue()) {
            onDisabled.invoke();
        } else {
            // The preference is stored first, then the event is logged with "true" or "false", and
            // only then does the observable state change.
            PrefKeys.automaticZoomMap.putBoolean2(this.$viewModel.application, value);
            AnalyticsLogger.logEventWithPairs(this.$viewModel.application, "settings_mapview_action_toggle_automatic_zoom_enabled", new Pair<>("value", String.valueOf(value)));
            this.$viewModel.isAutomaticZoomEnabled.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}

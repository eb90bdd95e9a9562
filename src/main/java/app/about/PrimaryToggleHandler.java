/*
 * Switch handler that inverts the captured enabled value, saves the result under the testManager
 * preference and writes it into the about view model's state. A null view model makes it do
 * nothing.
 */
package app.about;

import app.settings5.PreferenceKeys;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrimaryToggleHandler implements kotlin.jvm.functions.Function1 {
    public final AboutViewModel viewModel;
    public final boolean enabled;

    public PrimaryToggleHandler(AboutViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o) {
        AboutViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The new value comes from the flag captured when the handler was made, not from
            // invoke's argument; for example, enabled true saves and publishes false.
            boolean newValue = !this.enabled;
            PreferenceKeys.testManager.save(viewModel.application, newValue);
            MutableStateFlow state = viewModel.state;
            state.setValue(AboutUiState.copy((AboutUiState) state.getValue(), false, newValue, 13));
        }
        return kotlin.Unit.INSTANCE;
    }
}

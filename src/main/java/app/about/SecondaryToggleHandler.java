package app.about;

import app.settings5.PreferenceKeys;

import flow.transform.y1_2;

public final class SecondaryToggleHandler implements nc.l_2 {
    public final AboutViewModel viewModel;
    public final boolean enabled;

    public SecondaryToggleHandler(AboutViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o) {
        AboutViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            boolean newValue = !this.enabled;
            PreferenceKeys.logPrivacyData.save(viewModel.application, newValue);
            y1_2 state = viewModel.state;
            state.k(null, AboutUiState.copy((AboutUiState) state.getValue(), newValue, false, 14));
        }
        return yb.b0_2.a;
    }
}

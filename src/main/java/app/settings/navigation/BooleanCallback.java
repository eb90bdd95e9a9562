/*
 * Adapts a Boolean argument into a setBannerVisible call on the settings view model and returns
 * Unit.
 */
package app.settings.navigation;

import settings.SettingsViewModel;

public final class BooleanCallback implements kotlin.jvm.functions.Function1 {

    public final SettingsViewModel $viewModel;

    public BooleanCallback(SettingsViewModel settingsviewmodel) {
        $viewModel = settingsviewmodel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws before the view model is reached.
        boolean booleanValue = (Boolean) obj;
        $viewModel.setBannerVisible(booleanValue);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Adapts a Boolean callback argument to setBannerVisible on the held view model and returns Unit;
 * a null argument fails on unboxing with NullPointerException.
 */
package app.settings.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.SettingsViewModel;

public final class SettingToggleHandler implements Function1 {
    public final SettingsViewModel viewModel;

    public SettingToggleHandler(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        boolean visible = ((Boolean) value).booleanValue();
        this.viewModel.setBannerVisible(visible);
        return Unit.INSTANCE;
    }
}

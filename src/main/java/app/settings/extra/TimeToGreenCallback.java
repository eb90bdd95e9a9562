/*
 * Switch handler that stores the Boolean under timeToGreenExtraEnabled and then asks
 * SettingsViewModel to rebuild its options.
 */
package app.settings.extra;

import app.settings5.PreferenceKeys;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TimeToGreenCallback implements Function1 {
    public final SettingsViewModel viewModel;

    public TimeToGreenCallback(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PreferenceKeys.timeToGreenExtraEnabled.putBoolean2(this.viewModel.application, booleanValue);
        // The rebuild happens only after the write, so the new value is already stored.
        this.viewModel.buildSettingsOptions();
        return Unit.INSTANCE;
    }
}

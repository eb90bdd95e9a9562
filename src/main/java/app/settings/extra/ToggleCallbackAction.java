/*
 * Turns the given ExtraOption on by calling its toggle callback each time it is invoked.
 */
package app.settings.extra;

public final class ToggleCallbackAction implements kotlin.jvm.functions.Function0 {
    public final SettingsViewModel settingsViewModel;
    public final SettingsViewModel.ExtraOption extraOption;

    @Override
    public final Object invoke() {
        // The value is always true, so this action can switch the option on but never off.
        this.extraOption.getToggleCallback().invoke(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }

    public ToggleCallbackAction(SettingsViewModel settingsViewModel, SettingsViewModel.ExtraOption extraOption) {
        this.settingsViewModel = settingsViewModel;
        this.extraOption = extraOption;
    }
}

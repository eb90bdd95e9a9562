/*
 * Goes back one settings level. It first calls navigateBack on SettingsViewModel, then pops the
 * NavHostController's back stack, so both are moved on every call.
 */
package settings;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {

    public final SettingsViewModel settingsViewModel;
    public final NavHostController navController;

    public NavigateBackAction(SettingsViewModel settingsViewModel, NavHostController navController) {
        this.settingsViewModel = settingsViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        settingsViewModel.navigateBack();
        // The result of popBackStack is ignored, so the view model has already been told to go
        // back even if nothing could be popped.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}

/*
 * Stores everything SettingsExtraScreen needs so the screen can be called again as a Function2 of
 * (Composer, Int). That means a modifier, the settings view model, confirmation and unlock dialog
 * view models, custom-route and map-style bottom-sheet view models, and a callback. invoke passes
 * them in constructor order, followed by the Composer and the updated changed flags.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bottomsheet.CustomRouteBottomSheetViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;

public final class SettingsScreenContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final SettingsViewModel settingsViewModel;
    public final ConfirmationDialogViewModel confirmationDialogViewModel;
    public final UnlockExtraDialogViewModel unlockExtraDialogViewModel;
    public final CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel;
    public final MapStyleViewModel mapStyleViewModel;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Flags from the original call, read only in invoke.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        // OR with 1 sets the low bit, so 2 becomes 3, and the result goes through
        // updateChangedFlags. The Int passed to invoke does not contribute.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsExtraScreenKt.SettingsExtraScreen(this.modifier, this.settingsViewModel, this.confirmationDialogViewModel,
                this.unlockExtraDialogViewModel, this.customRouteBottomSheetViewModel, this.mapStyleViewModel, this.callback,
                composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Every argument is stored exactly as given; nothing is checked or copied here.
     */
    public SettingsScreenContent(Modifier main, SettingsViewModel settingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel,
                                 UnlockExtraDialogViewModel unlockExtraDialogViewModel, CustomRouteBottomSheetViewModel customRouteBottomSheetViewModel,
                                 MapStyleViewModel mapStyleViewModel, kotlin.jvm.functions.Function1 function1, int i) {
        this.modifier = main;
        this.settingsViewModel = settingsViewModel;
        this.confirmationDialogViewModel = confirmationDialogViewModel;
        this.unlockExtraDialogViewModel = unlockExtraDialogViewModel;
        this.customRouteBottomSheetViewModel = customRouteBottomSheetViewModel;
        this.mapStyleViewModel = mapStyleViewModel;
        this.callback = function1;
        this.changed = i;
    }
}

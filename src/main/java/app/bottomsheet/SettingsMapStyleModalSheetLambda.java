/*
 * Restart callback for SettingsMapStyleBottomSheet.ModalSheet. It keeps the modifier, the map
 * style and settings view models, the content lambda and the change bits of one call. Each invoke
 * repeats that call with the given Composer, with the force bit set.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings.extra.SettingsViewModel;

public final class SettingsMapStyleModalSheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final Modifier modifier;
    public final SettingsViewModel settingsViewModel;
    public final MapStyleViewModel viewModel;

    public SettingsMapStyleModalSheetLambda(Modifier modifier, MapStyleViewModel mapStyleViewModel, SettingsViewModel settingsViewModel, kotlin.jvm.functions.Function2 function2, int i) {
        this.modifier = modifier;
        this.viewModel = mapStyleViewModel;
        this.settingsViewModel = settingsViewModel;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The same content lambda instance is passed on each rerun, so the sheet sees it as
        // unchanged unless Compose is told otherwise.
        SettingsMapStyleBottomSheet.ModalSheet(this.modifier, this.viewModel, this.settingsViewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

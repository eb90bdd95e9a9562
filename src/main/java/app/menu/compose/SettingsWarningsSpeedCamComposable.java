/*
 * Stores the arguments of one SettingsWarningsSpeedCheck call so that it can be run again with a
 * supplied Composer. Calling invoke forwards the stored modifier, navigation controller, back and
 * change callbacks, view model and $$dirty flags.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsWarningsSpeedCamComposable implements Function2 {
    public final Modifier $modifier;
    public final androidx.navigation.NavController $navController;
    public final Function0 $onBack;
    public final Function2 $onChanged;
    public final WarningsSettingsViewModel $viewModel;
    public final int $$dirty;

    public SettingsWarningsSpeedCamComposable(int i, Modifier modifier, androidx.navigation.NavController navController, Function0 function0, Function2 function2, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.$modifier = modifier;
        this.$navController = navController;
        this.$onBack = function0;
        this.$onChanged = function2;
        this.$viewModel = warningsSettingsViewModel;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument above is only cast and null-checked. OR-ing 1 into $$dirty before
        // updateChangedFlags sets bit 0 of the flags passed to this rerun.
        SettingsWarningsSpeedCheckKt.SettingsWarningsSpeedCheck(RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), composer, this.$modifier, this.$navController, this.$onBack, this.$onChanged, this.$viewModel);
        return Unit.INSTANCE;
    }
}

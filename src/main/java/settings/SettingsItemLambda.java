/*
 * Restart block for the SettingsParkingScreen composable: it keeps the modifier, parking view
 * model, click callback and the changed flags from the first call, and passes them back in with
 * the Composer it receives.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsItemLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final SettingsParkingViewModel $viewModel;
    public final Modifier $modifier;
    public final Function1 $onClick;

    public SettingsItemLambda(Modifier modifier, SettingsParkingViewModel viewModel, Function1 onClick, int changed) {
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the Composer in p1 is used and p2 is ignored; ORing in 1 sets the lowest bit before
        // updateChangedFlags adjusts the flags.
        int i = this.$$changed | 1;
        // Restart the composable with its original arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // The trailing 0 is passed unchanged on every restart.
        SettingsParkingKt.SettingsParkingScreen(this.$modifier, this.$viewModel, this.$onClick, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}

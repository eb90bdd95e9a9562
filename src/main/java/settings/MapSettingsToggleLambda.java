/*
 * Restart block for the SettingsLanguage composable: it keeps the modifier, change callback,
 * toggle action, LanguageSettingsViewModel and the changed flags from the first call, and passes
 * them back in with the Composer it receives each time Compose invokes it.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapSettingsToggleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final LanguageSettingsViewModel $viewModel;
    public final kotlin.jvm.functions.Function0 $onToggle;
    public final Function1 $onChange;

    public MapSettingsToggleLambda(Modifier modifier, Function1 onChange, kotlin.jvm.functions.Function0 onToggle, LanguageSettingsViewModel viewModel, int changed) {
        this.$modifier = modifier;
        this.$onChange = onChange;
        this.$onToggle = onToggle;
        this.$viewModel = viewModel;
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
        // Arguments keep constructor order, then the Composer, flags and a fixed trailing 0.
        SettingsLanguageScreen.SettingsLanguage(this.$modifier, this.$onChange, this.$onToggle, this.$viewModel, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}

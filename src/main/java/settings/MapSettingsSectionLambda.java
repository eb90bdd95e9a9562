/*
 * Restart block for the SettingsContent composable: it keeps the modifier, SettingsViewModel,
 * ElbeNiaViewModel, confirmation dialog view model, two callbacks and the changed flags from the
 * first call, and passes them back in with the Composer it receives. Every stored value is final,
 * so each restart passes the same objects again.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import elbenia.ElbeNiaViewModel;

public final class MapSettingsSectionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final SettingsViewModel $settingsViewModel;
    public final Modifier $modifier;
    public final ElbeNiaViewModel $elbeNiaViewModel;
    public final ConfirmationDialogViewModel $dialogViewModel;
    public final Function1 $onAction2;
    public final Function1 $onAction3;

    public MapSettingsSectionLambda(Modifier modifier, SettingsViewModel settingsViewModel, ElbeNiaViewModel elbeNiaViewModel, ConfirmationDialogViewModel dialogViewModel, Function1 onAction2, Function1 onAction3, int changed) {
        this.$modifier = modifier;
        this.$settingsViewModel = settingsViewModel;
        this.$elbeNiaViewModel = elbeNiaViewModel;
        this.$dialogViewModel = dialogViewModel;
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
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
        // Unlike most restart blocks here, this call ends with the flags and has no trailing 0
        // argument.
        SettingsContentKt.SettingsContent(this.$modifier, this.$settingsViewModel, this.$elbeNiaViewModel, this.$dialogViewModel, this.$onAction2, this.$onAction3, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

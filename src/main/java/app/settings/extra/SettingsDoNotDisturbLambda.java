/*
 * Restart callback that replays SettingsDoNotDisturb when the Compose runtime invokes it. It
 * passes the captured modifier, DoNotDisturbSettingsViewModel, confirmation dialog view model and
 * toggle handler.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsDoNotDisturbLambda implements Function2 {
    public final int changed;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final Modifier modifier;
    public final Function1 onToggle;
    public final DoNotDisturbSettingsViewModel viewModel;

    /**
     * The dialog view model is kept so that the replayed screen shows its dialogs through the same
     * instance.
     */
    public SettingsDoNotDisturbLambda(Modifier modifier, DoNotDisturbSettingsViewModel doNotDisturbSettingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, Function1 function1, int i) {
        this.modifier = modifier;
        this.viewModel = doNotDisturbSettingsViewModel;
        this.dialogViewModel = confirmationDialogViewModel;
        this.onToggle = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the saved mask sets the force bit before updateChangedFlags. The runtime's
        // Integer argument is only null-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
        SettingsDoNotDisturbKt.SettingsDoNotDisturb(this.modifier, this.viewModel, this.dialogViewModel, this.onToggle, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}

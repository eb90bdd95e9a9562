/*
 * Replays one of two composables using a stored modifier and view model. Kind 0 renders
 * PrivacyScreen with a PrivacyViewModel, and any other kind renders EditBirthDateDialog with an
 * EditBirthDateViewModel. The view model is held as a plain ViewModel and cast inside the branch,
 * so kind must match its actual type or the cast throws.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import app.ui.dialogs.EditBirthDateDialogKt;
import app.ui.dialogs.EditBirthDateViewModel;

public final class ViewModelContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Modifier modifier;
    public final ViewModel viewModel;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;

        switch (i) {
            case 0: {
                PrivacyViewModel privacyViewModel = (PrivacyViewModel) this.viewModel;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The low bit is set on the stored flags, so 8 becomes 9; the Int argument is not
                // used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrivacyScreenKt.PrivacyScreen(this.modifier, privacyViewModel, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EditBirthDateViewModel editBirthDateViewModel = (EditBirthDateViewModel) this.viewModel;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike PrivacyScreen, the dialog call takes an extra trailing 0 argument.
                EditBirthDateDialogKt.EditBirthDateDialog(this.modifier, editBirthDateViewModel, composer, updateChangedFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed flags come before kind in the parameter list; swapping them would pick the wrong
     * branch and make the cast fail.
     */
    public ViewModelContentWrapper(Modifier main, ViewModel model,
                                   int i, int kind) {
        this.kind = kind;
        this.modifier = main;
        this.viewModel = model;
        this.changed = i;
    }
}

/*
 * Calls ProfileScreen, as the body of a Compose lambda, with every argument it was built with. It
 * holds the modifier, the profile and dialog view models, six callbacks (close, edit, open Pro,
 * open link, delete and logout) and the caller's changed flags. On each invoke it ignores the
 * changed value Compose passes in and forwards the stored flags with the force bit set.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final Modifier modifier;
    public final ProfileViewModel viewModel;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final Function0 onClose;
    public final Function0 onEdit;
    public final Function0 onOpenPro;
    public final Function0 onOpenLink;
    public final Function0 onDelete;
    public final Function0 onLogout;
    public final int changedFlags;

    public ScreenContent(Modifier modifier, ProfileViewModel profileViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, Function0 onClose, Function0 onEdit, Function0 onOpenPro, Function0 onOpenLink, Function0 onDelete, Function0 onLogout, int changedFlags) {
        this.modifier = modifier;
        this.viewModel = profileViewModel;
        this.dialogViewModel = confirmationDialogViewModel;
        this.onClose = onClose;
        this.onEdit = onEdit;
        this.onOpenPro = onOpenPro;
        this.onOpenLink = onOpenLink;
        this.onDelete = onDelete;
        this.onLogout = onLogout;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With stored flags of 0, the OR gives 1, the force bit, so ProfileScreen does not skip;
        // updateChangedFlags adjusts that value before it is passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onClose = this.onClose;
        Function0 onEdit = this.onEdit;
        Function0 onOpenPro = this.onOpenPro;
        Function0 onOpenLink = this.onOpenLink;
        Function0 onDelete = this.onDelete;
        Function0 onLogout = this.onLogout;
        // The argument order must match the ProfileScreen signature. The six callbacks share the
        // type Function0, so swapping two of them would still compile but would wire the wrong
        // actions.
        ProfileScreenKt.ProfileScreen(this.modifier, this.viewModel, this.dialogViewModel, onClose, onEdit, onOpenPro, onOpenLink, onDelete, onLogout, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

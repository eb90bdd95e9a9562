/*
 * Re-runs SettingsContact when Compose calls it with a composer, passing the stored modifier, the
 * contacts and confirmation dialog view models, and the confirmation callback. It returns Unit.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

import constants.ContactsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeItemContent implements Function2 {
    public final Modifier $modifier;
    public final ConfirmationDialogViewModel $confirmationDialogViewModel;
    public final ContactsViewModel $contactsViewModel;
    public final Function1 $confirmation;
    public final int $$changed;

    /**
     * The contacts view model comes before the confirmation dialog view model both here and in the
     * SettingsContact call, which is the reverse of the field declaration order.
     */
    public RecomposeItemContent(Modifier modifier, ContactsViewModel contactsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, Function1 function1, int n) {
        this.$modifier = modifier;
        this.$contactsViewModel = contactsViewModel;
        this.$confirmationDialogViewModel = confirmationDialogViewModel;
        this.$confirmation = function1;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The stored flags get their lowest bit set before updateChangedFlags, and the trailing 0
        // is passed unchanged as SettingsContact's last argument on every call.
        SettingsContactKt.SettingsContact(this.$modifier, this.$contactsViewModel, this.$confirmationDialogViewModel, this.$confirmation, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

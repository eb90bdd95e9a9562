/*
 * Reacts to a reloaded account during activation. It first stops the loading state, then on
 * success maps the account's e-mail state to an unknown-error state, a confirm-email dialog, the
 * phone number screen, or onward navigation to payment method, licence plate or completion. The
 * dialog helper and presenter are shared with the action objects it creates, so the dialog's
 * buttons act on the same view models.
 */
package norsavex.ui;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.core.coroutines.ContextKt;
import app.core.coroutines.NavControllerKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import account.callbacks.AccountListener;

import kotlin.NoWhenBranchMatchedException;

import nl.talririx.models.data.account.UserAccountFM;
import nl.talririx.models.enums.EmailState;
import nl.talririx.parking.domain.model.Parking4411Error;

import rge.tech.usuarios.R;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class EmailStateCallback implements AccountListener {
    public final ActivationViewModel presenter;
    public final Context context;
    public final ConfirmationDialogViewModel dialogHelper;
    public final PaymentMethodViewModel uiState;
    public final NavHostController navController;
    public final LicensePlateViewModel formState;

    public EmailStateCallback(ActivationViewModel presenter, Context context, ConfirmationDialogViewModel dialogHelper, PaymentMethodViewModel uiState, NavHostController navController, LicensePlateViewModel formState) {
        this.presenter = presenter;
        this.context = context;
        this.dialogHelper = dialogHelper;
        this.uiState = uiState;
        this.navController = navController;
        this.formState = formState;
    }

    @Override
    public void accountChanged(boolean success, UserAccountFM account) {
        ActivationViewModel presenter = this.presenter;
        // Loading is cleared on every call, before the success check, so a failed reload also
        // stops it.
        presenter.setLoading(false);
        // When success is false nothing else happens: no error is set and no navigation occurs.
        if (success) {
            EmailState state = ActivationViewModel.emailState(account);
            // The switch branches on the enum's ordinal, so each case depends on EmailState's
            // declaration order; reordering its constants changes which outcome each state gets.
            switch (state.ordinal()) {
                case 0:
                case 1:
                    // The first two states both surface as UnknownException.
                    this.presenter.setError(Parking4411Error.UnknownException.INSTANCE);
                    break;
                case 2:
                    // E-mail not confirmed yet: ask the user to confirm it
                    Context context = this.context;
                    Object[] args = new Object[1];
                    String email = ActivationViewModel.getUserEmail(context);
                    // The user's e-mail fills the single placeholder of the description string and
                    // is also given to the confirm action.
                    args[0] = email;
                    String title = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_title);
                    String description = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_description, args);
                    String button = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_button);
                    Integer icon = R.drawable.ic_warning_circle;
                    CloseAction onDismiss = new CloseAction(this.dialogHelper);
                    SendEmailAction onConfirm = new SendEmailAction(context, email, presenter, this.dialogHelper);
                    // null is passed for the argument after the button label; dismissing runs
                    // CloseAction and confirming runs SendEmailAction.
                    this.dialogHelper.showDialog(title, description, icon, button, null, onDismiss, onConfirm);
                    break;
                case 3:
                    NavControllerKt.navigateSafelyToRoute(this.navController, NorsavexNavigationScreens.ActivatePhoneNumber.INSTANCE, null);
                    break;
                case 4:
                    // account may be null here; the flag is set only on a non-null account, and
                    // the navigation below proceeds either way.
                    if (account != null) {
                        account.setNorsavexEnabled(true);
                    }

                    // The checks run in order: a missing payment method comes first, then an empty
                    // plate list, and otherwise the flow completes. For example, a set payment
                    // method with zero plates navigates to ActivateAddLicensePlate.
                    if (this.uiState.paymentMethod.getValue() == null) {
                        NavControllerKt.navigateSafelyToRoute(this.navController, NorsavexNavigationScreens.ActivatePaymentMethod.INSTANCE, null);
                    } else if (this.formState.uiState.getValue().licensePlates.isEmpty()) {
                        NavControllerKt.navigateSafelyToRoute(this.navController, NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE, null);
                    } else {
                        NavControllerKt.navigateSafelyToRoute(this.navController, NorsavexNavigationScreens.ActivateComplete.INSTANCE, null);
                    }
                    break;
                default:
                    // This is reached only if an ordinal outside 0 to 4 appears, such as a
                    // constant added to EmailState.
                    throw new NoWhenBranchMatchedException();
            }
        }

    }
}

/*
 * Routes the user after an account check. Loading is cleared on the activation view model first;
 * then, when z2 is true, the account's email state picks the next step. One state shows a
 * confirm-email dialog whose confirm button runs LaunchNorsavexAction. Another marks the account
 * as 4411 and Norsavex enabled and sends the user to the first activation step still missing. A
 * third goes to phone number entry, and two more only set an unknown error.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.core.coroutines.ContextKt;
import app.core.coroutines.NavControllerKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.NoWhenBranchMatchedException;

import nl.talririx.models.data.account.UserAccountFM;
import nl.talririx.models.enums.EmailState;
import nl.talririx.parking.domain.model.Parking4411Error;

import rge.tech.usuarios.R;

import account.callbacks.AccountListener;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

public final class NorsavexEmailCallback implements AccountListener {
    public final ActivationViewModel viewModel;
    public final Context context;
    public final ConfirmationDialogViewModel callbacks;
    public final PaymentMethodViewModel norsavexState;
    public final NavHostController navController;
    public final LicensePlateViewModel dialogState;

    public NorsavexEmailCallback(ActivationViewModel activationViewModel, Context context, ConfirmationDialogViewModel confirmationDialogViewModel, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController, LicensePlateViewModel licensePlateViewModel) {
        this.viewModel = activationViewModel;
        this.context = context;
        this.callbacks = confirmationDialogViewModel;
        this.norsavexState = paymentMethodViewModel;
        this.navController = navHostController;
        this.dialogState = licensePlateViewModel;
    }

    @Override
    public final void accountChanged(boolean z2, UserAccountFM userAccountFM) {
        ActivationViewModel activationViewModel = this.viewModel;
        activationViewModel.setLoading(false);
        // When z2 is false nothing else happens, so clearing the loading flag above is the only
        // effect.
        if (z2) {
            EmailState emailState = ActivationViewModel.emailState(userAccountFM);
            // Both switches compare EmailState ordinals, so reordering or inserting constants in
            // that enum changes which branch each state takes.
            int i = emailState.ordinal();
            switch (i) {
                case 2:
                    {
                        Object[] formatArgs = new Object[1];
                        Context context = this.context;
                        // The email is read once and used both in the dialog text and in the
                        // confirm action.
                        String email = ActivationViewModel.getUserEmail(context);
                        formatArgs[0] = email;
                        // All three strings come from the localized context. The description fills
                        // its single format argument with the email.
                        String title = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_title);
                        String description = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_description, formatArgs);
                        String button = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_button);
                        Integer icon = R.drawable.ic_warning_circle;
                        ConfirmationDialogViewModel callbacks = this.callbacks;
                        // Dismissing only hides the dialog (kind 0). Confirming runs
                        // LaunchNorsavexAction with the same email and models.
                        callbacks.showDialog(title, description, icon, button, null, new NorsavexDispatchAction(callbacks, 0), new LaunchNorsavexAction(context, email, activationViewModel, callbacks));
                        // The break ends the method, so nothing is navigated in this branch; any
                        // further step comes from the dialog's buttons.
                        break;
                    }
                default:
                    {
                        NavHostController navHostController = this.navController;
                        // Switches again on the same ordinal. Ordinal 2 cannot reach here because
                        // it is handled above.
                        switch (i) {
                            case 4:
                                // Both flags are set only on a non-null account, but the routing
                                // below runs either way.
                                if (userAccountFM != null) {
                                    userAccountFM.setHas4411Account(true);
                                }
                                if (userAccountFM != null) {
                                    userAccountFM.setNorsavexEnabled(true);
                                }
                                // The checks run in order. With no payment method the user goes to
                                // ActivatePaymentMethod. With a payment method but an empty
                                // license plate list, the user goes to ActivateAddLicensePlate.
                                // With both present, the user goes to ActivateComplete.
                                if (this.norsavexState.paymentMethod.getValue() == null) {
                                    NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.ActivatePaymentMethod.INSTANCE, null);
                                    return;
                                }
                                if (this.dialogState.uiState.getValue().licensePlates.isEmpty()) {
                                    NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE, null);
                                    return;
                                }
                                NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.ActivateComplete.INSTANCE, null);
                                return;
                            case 3:
                                NavControllerKt.navigateSafelyToRoute(navHostController, NorsavexNavigationScreens.ActivatePhoneNumber.INSTANCE, null);
                                return;
                            // Ordinals 0 and 1 only record an UnknownException error and do not
                            // navigate.
                            case 1:
                            case 0:
                                activationViewModel.setError(Parking4411Error.UnknownException.INSTANCE);
                                return;
                            default:
                                // Any ordinal above 4 throws here, for example if a sixth constant
                                // is added to EmailState.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
            }
        }
    }
}

/*
 * Receives the result of an account update and routes the user to the next parking activation
 * step. It clears the presenter's loading flag first, and a failed update does nothing more. On
 * success the account's email state picks the outcome: an error, a confirm-email dialog whose
 * action resends validation, the phone-number screen, or, once parking is enabled, the first
 * still-missing step among payment method, license plate and completion.
 */
package app.parking.ui;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.NoWhenBranchMatchedException;

import account.callbacks.AccountListener;

import app.core.coroutines.ContextKt;
import app.core.coroutines.NavControllerKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import nl.talririx.models.data.account.UserAccountFM;
import nl.talririx.models.enums.EmailState;
import nl.talririx.parking.domain.model.Parking4411Error;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import rge.tech.usuarios.R;

public final class ActivationResultHandler implements AccountListener {
    public final ActivationViewModel presenter;
    public final Context context;
    public final ConfirmationDialogViewModel dialogHelper;
    public final PaymentMethodViewModel paymentMethodViewModel;
    public final NavHostController navController;
    public final LicensePlateViewModel licensePlateViewModel;

    public ActivationResultHandler(ActivationViewModel presenter, Context context, ConfirmationDialogViewModel dialogHelper,
            PaymentMethodViewModel paymentMethodViewModel, NavHostController navController,
            LicensePlateViewModel licensePlateViewModel) {
        this.presenter = presenter;
        this.context = context;
        this.dialogHelper = dialogHelper;
        this.paymentMethodViewModel = paymentMethodViewModel;
        this.navController = navController;
        this.licensePlateViewModel = licensePlateViewModel;
    }

    @Override
    public final void accountChanged(boolean updateSuccessful, UserAccountFM userAccountFM) {
        // This runs before the success check, so a failed update also ends the loading state.
        presenter.setLoading(false);
        if (updateSuccessful) {
            final EmailState emailState = ActivationViewModel.emailState(userAccountFM);
            // The branch depends on ordinal, so reordering the EmailState constants changes which
            // step each state reaches. An ordinal above 4 throws NoWhenBranchMatchedException.
            switch (emailState.ordinal()) {
                case 0:
                case 1:
                    presenter.setError(Parking4411Error.UnknownException.INSTANCE);
                    break;
                case 2:
                    // The user's email is the single format argument of the description string.
                    // The same address is handed to the resend action, so the dialog text and the
                    // resend target match.
                    Object[] objArr = new Object[1];
                    String email = ActivationViewModel.getUserEmail(context);
                    objArr[0] = email;
                    String title = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_title);
                    String description = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_description, objArr);
                    String buttonText = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_confirm_email_button);
                    Integer valueOf = R.drawable.ic_email_circle;
                    ShowEmailAction showEmailAction = new ShowEmailAction(context, email, presenter, dialogHelper);
                    // Beside the text and icon, the dialog gets a CloseAction over the same
                    // dialogHelper and the ShowEmailAction built just above. The null fills the
                    // argument between the button text and those two actions.
                    dialogHelper.showDialog(title, description, valueOf, buttonText, null, new norsavex.ui.CloseAction(dialogHelper), showEmailAction);
                    break;
                case 3:
                    NavControllerKt.navigateSafelyToRoute(navController, ParkingSubDestinations.ActivatePhoneNumber.INSTANCE, null);
                    break;
                case 4:
                    // The account may be null here. The parking flag is set only on a non-null
                    // account, and the routing below runs either way.
                    if (userAccountFM != null) {
                        userAccountFM.setParkingEnabled(true);
                    }
                    // The order of these checks decides the route: payment method first, then
                    // license plates, then completion. For example, a payment method with no
                    // plates leads to ActivateAddLicensePlate.
                    if (paymentMethodViewModel.paymentMethod.getValue() == null) {
                        NavControllerKt.navigateSafelyToRoute(navController, ParkingSubDestinations.ActivatePaymentMethod.INSTANCE, null);
                        return;
                    } else if (licensePlateViewModel.uiState.getValue().licensePlates.isEmpty()) {
                        NavControllerKt.navigateSafelyToRoute(navController, ParkingSubDestinations.ActivateAddLicensePlate.INSTANCE, null);
                        return;
                    } else {
                        NavControllerKt.navigateSafelyToRoute(navController, ParkingSubDestinations.ActivateComplete.INSTANCE, null);
                        return;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}

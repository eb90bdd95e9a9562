/*
 * Single callback class whose integer action picks one of two behaviours, with the receiver and
 * view model cast to different types in each branch. For action 0 it navigates the
 * NavHostController to the payment method destination and then cancels the view model's refresh
 * job. For any other value it hands the DialogHost a MapSourceLambda built from the
 * ProfileViewModel and 2. A receiver or view model of the wrong type for the chosen action fails
 * with a ClassCastException inside invoke.
 */
package paymentmethod;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.devicesettings.MapSourceLambda;
import dialogs.DialogHost;
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;
import app.feature.payment.PaymentMethodViewModel;
import app.profile.ProfileViewModel;

public final class PaymentMethodActionHandler implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final Object receiver;
    public final ViewModel viewModel;

    public PaymentMethodActionHandler(int i, ViewModel model, Object o) {
        action = i;
        receiver = o;
        viewModel = model;
    }

    @Override
    public final Object invoke() {
        // 0 opens the payment method screen, any other value shows a dialog
        switch (action) {
            case 0:
                {
                    NavHostController navController = (NavHostController) this.receiver;
                    PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) this.viewModel;
                    NavControllerKt.navigateSafelyToRoute(navController, PaymentMethodManagementDestinations.PaymentMethod.INSTANCE, null);
                    paymentMethodViewModel.cancelRefreshJob();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    DialogHost dialogHost = (DialogHost) this.receiver;
                    ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel;
                    dialogHost.showDialog(new MapSourceLambda(profileViewModel, 2));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

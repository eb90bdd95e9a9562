/*
 * Selects a fixed payment method on the view model, enables it, and then navigates to the route
 * for activating the selected payment method.
 */
package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;
import app.model.options.PaymentMethod2;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPaymentAction implements Function0 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navController;

    public OpenPaymentAction(
            final PaymentMethodViewModel viewModel,
            final NavHostController navController
    ) {
        this.viewModel = viewModel;
        this.navController = navController;
    }


    @Override
    public final Object invoke() {
        final NavHostController navController2 = this.navController;
        final PaymentMethodViewModel paymentMethodViewModel = this.viewModel;

        // The view model is updated before navigating, so the destination already finds the method
        // selected and enabled when it opens.
        paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.KPN_PAY);
        paymentMethodViewModel.enableKpnPay();
        final NorsavexNavigationScreens.ActivateSelectedPaymentMethod destination = NorsavexNavigationScreens.ActivateSelectedPaymentMethod.INSTANCE;
        // Uses the app's navigateSafelyToRoute helper with null options.
        // ActivateSelectedPaymentMethod is a singleton route object.
        NavControllerKt.navigateSafelyToRoute(navController2, destination, null);
        return Unit.INSTANCE;
    }
}

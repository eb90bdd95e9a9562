/*
 * When invoked, raises a shared Compose flag and calls addLicensePlate on the
 * LicensePlateViewModel. It passes whether a payment method is already set, plus a
 * NavigateOnResultCallback built from the same flag and nav controller.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartVerificationAction implements Function0 {
    public final MutableState flag;
    public final LicensePlateViewModel handler;
    public final NavHostController navController;
    public final PaymentMethodViewModel stateHolder;

    public StartVerificationAction(LicensePlateViewModel licensePlateViewModel, PaymentMethodViewModel paymentMethodViewModel, MutableState mutableState, NavHostController navHostController) {
        this.handler = licensePlateViewModel;
        this.stateHolder = paymentMethodViewModel;
        this.flag = mutableState;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set before the request, so it is already true while addLicensePlate runs.
        this.flag.setValue(true);
        // z is true only when paymentMethod currently holds a non-null value. For example, with no
        // method chosen yet, addLicensePlate receives false.
        boolean z = this.stateHolder.paymentMethod.getValue() != null;
        NavigateOnResultCallback callback = new NavigateOnResultCallback(0, this.navController, this.flag);
        LicensePlateViewModel licensePlateViewModel = this.handler;
        licensePlateViewModel.addLicensePlate(z, callback);
        return Unit.INSTANCE;
    }
}

/*
 * Starts a registration step when invoked. It raises a shared Compose flag and builds a
 * RegistrationResultCallback from that flag, the nav controller and three view models. It then
 * launches VerifyPhoneCoroutine in the ActivationViewModel's scope with true and that callback.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.feature.payment.VerifyPhoneCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeginRegistrationAction implements Function0 {
    public final ActivationViewModel viewModel;
    public final MutableState flag;
    public final PaymentMethodViewModel stateHolder;
    public final LicensePlateViewModel handler;
    public final NavHostController navController;

    public BeginRegistrationAction(MutableState mutableState, NavHostController navHostController, ActivationViewModel activationViewModel, LicensePlateViewModel licensePlateViewModel, PaymentMethodViewModel paymentMethodViewModel) {
        this.viewModel = activationViewModel;
        this.flag = mutableState;
        this.stateHolder = paymentMethodViewModel;
        this.handler = licensePlateViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set synchronously, so it is already true before the coroutine is scheduled.
        this.flag.setValue(true);
        RegistrationResultCallback callback = new RegistrationResultCallback(this.flag, this.navController, this.viewModel, this.handler, this.stateHolder);
        ActivationViewModel activationViewModel = this.viewModel;
        // The work is launched in viewModelScope, so it is cancelled when that view model is
        // cleared. invoke returns Unit at once without waiting for the coroutine.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(activationViewModel), null, null, new VerifyPhoneCoroutine(activationViewModel, true, callback, null), 3, null);
        return Unit.INSTANCE;
    }
}

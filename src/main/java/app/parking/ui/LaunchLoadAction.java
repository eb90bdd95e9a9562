/*
 * Starts a phone verification. It marks the captured loading state true, wraps the same state, nav
 * controller and view models in a NavigateOnResultLambda, and launches VerifyPhoneCoroutine in the
 * ActivationViewModel's viewModelScope with that lambda as the result callback. The method returns
 * right after launching, before the coroutine has done any work.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import kotlinx.coroutines.BuildersKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.feature.payment.VerifyPhoneCoroutine;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final public class LaunchLoadAction implements Function0 {
    public final ActivationViewModel viewModel;
    public final MutableState loadingState;
    public final PaymentMethodViewModel onSuccess;
    public final LicensePlateViewModel repository;
    public final NavHostController navController;

    public LaunchLoadAction(MutableState loadingState, NavHostController navController, ActivationViewModel viewModel, LicensePlateViewModel repository, PaymentMethodViewModel onSuccess) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.onSuccess = onSuccess;
        this.repository = repository;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Boolean isLoading = Boolean.TRUE;
        MutableState loadingState = this.loadingState;
        // The flag is set before the launch so it is already true while the coroutine runs.
        // Nothing in this method sets it back; the result lambda is handed the same MutableState.
        loadingState.setValue(isLoading);
        ActivationViewModel viewModel = this.viewModel;
        NavigateOnResultLambda onResult = new NavigateOnResultLambda(loadingState, navController, viewModel, repository, onSuccess);
        // A null view model throws here, after loading was already set to true but before any
        // coroutine is launched.
        viewModel.getClass();
        // Mask 3 makes launch$default use its defaults for the first two parameters, the context
        // and start mode, which are passed as null.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new VerifyPhoneCoroutine(viewModel, false, (kotlin.jvm.functions.Function1) onResult, null), 3, null);
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that captures a Context, a NavHostController, a PaymentMethodViewModel
 * and a Compose State. On each invoke it builds a MandateLaunchCoroutine from them and launches it
 * on the main dispatcher through launchInScope. It then returns Unit at once, without waiting for
 * the coroutine.
 */
package paymentmethod;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.core.coroutines.CoroutineScopeKt;
import app.feature.payment.PaymentMethodViewModel;

import kotlinx.coroutines.Dispatchers;

public final class PaymentMethodLaunchCallback implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final NavHostController $navController;
    public final PaymentMethodViewModel $viewModel;
    public final State $state;

    public PaymentMethodLaunchCallback(Context context, NavHostController navHostController, PaymentMethodViewModel paymentMethodViewModel, State state) {
        this.$context = context;
        this.$navController = navHostController;
        this.$viewModel = paymentMethodViewModel;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // A new coroutine object is built per invoke, so repeated calls each start their own run
        // with the same captured values.
        MandateLaunchCoroutine mandateLaunchCoroutine = new MandateLaunchCoroutine(this.$context, this.$navController, this.$viewModel, this.$state);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), (scope, continuation) -> mandateLaunchCoroutine.launch(continuation));
        return kotlin.Unit.INSTANCE;
    }
}

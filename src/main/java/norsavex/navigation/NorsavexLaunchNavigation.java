/*
 * Action that, on each invoke, builds a new IbanMandateLaunchCoroutine from its five captured
 * values. It then hands a lambda that runs this coroutine to launchInScope together with the main
 * dispatcher.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.core.coroutines.CoroutineScopeKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.PaymentMethodViewModel;

public final class NorsavexLaunchNavigation implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final NavHostController navController;
    public final ActivationViewModel viewModel;
    public final PaymentMethodViewModel norsavexState;
    public final State userState;

    public NorsavexLaunchNavigation(Context context, NavHostController navHostController, ActivationViewModel activationViewModel, PaymentMethodViewModel paymentMethodViewModel, State state) {
        this.context = context;
        this.navController = navHostController;
        this.viewModel = activationViewModel;
        this.norsavexState = paymentMethodViewModel;
        this.userState = state;
    }

    @Override
    public final Object invoke() {
        // A fresh coroutine object is built for each invoke, so no run state carries over between
        // calls.
        IbanMandateLaunchCoroutine coroutine = new IbanMandateLaunchCoroutine(this.context, this.navController, this.viewModel, this.norsavexState, this.userState);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The lambda ignores its scope argument and only forwards the continuation to
        // coroutine.run.
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), (scope, continuation) -> coroutine.run(continuation));
        return kotlin.Unit.INSTANCE;
    }
}

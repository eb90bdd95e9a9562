/*
 * Each invocation builds a new MandateLaunchCoroutine from the captured context, nav controller,
 * two view models and form State. It hands the coroutine's run method to launchInScope on the main
 * dispatcher.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.core.coroutines.CoroutineScopeKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.PaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchFlowAction implements Function0 {
    public final Context context;
    public final NavHostController navController;
    public final ActivationViewModel viewModel;
    public final PaymentMethodViewModel stateHolder;
    public final State state;

    public LaunchFlowAction(Context context, NavHostController navHostController, ActivationViewModel activationViewModel, PaymentMethodViewModel paymentMethodViewModel, State state) {
        this.context = context;
        this.navController = navHostController;
        this.viewModel = activationViewModel;
        this.stateHolder = paymentMethodViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The State holder is captured rather than its value, so the coroutine can read the form
        // as it is when it runs.
        MandateLaunchCoroutine coroutine = new MandateLaunchCoroutine(this.context, this.navController, this.viewModel, this.stateHolder, this.state);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The lambda ignores its scope argument and forwards only the continuation to run.
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), (scope, continuation) -> coroutine.run(continuation));
        return Unit.INSTANCE;
    }
}

/*
 * On invoke, wraps the captured context, navigation controller, payment method view model and
 * state in an IbanMandateCoroutine and starts it through launchInScope with the main dispatcher.
 * The call returns Unit at once and does not wait for the coroutine.
 */
package app.parking.ui;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.core.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.feature.payment.PaymentMethodViewModel;

public final class LaunchNavigationEffect implements Function0 {
    public final Context $context;
    public final NavHostController $navController;
    public final PaymentMethodViewModel $sessionState;
    public final State $state;

    public LaunchNavigationEffect(Context context, NavHostController navHostController, PaymentMethodViewModel paymentMethodViewModel, State state) {
        this.$context = context;
        this.$navController = navHostController;
        this.$sessionState = paymentMethodViewModel;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // A new coroutine object is made on each invoke, capturing the current field values.
        IbanMandateCoroutine ibanMandateCoroutine = new IbanMandateCoroutine(this.$context, this.$navController, this.$sessionState, this.$state);
        // static read kept for its class initialisation
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The lambda ignores the scope it receives and runs the coroutine object with the supplied
        // continuation; the main dispatcher is what is handed to launchInScope.
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), (scope, continuation) -> ibanMandateCoroutine.run(continuation));
        return Unit.INSTANCE;
    }
}

/*
 * Route content for the selected payment method screen. After each applied composition it runs a
 * DeferredAction with the callback and back-stack entry. It asks the view model to keep the user
 * payment method refreshed and merges four view-model state flows into one PaymentMethodInfo,
 * collected with lifecycle awareness. SelectedPaymentMethodScreen gets that info plus a remembered
 * action that navigates to the payment method destination and then cancels the refresh job, the
 * same steps as action 0 of PaymentMethodActionHandler.
 */
package paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.checkout.PaymentMethodInfo;
import app.checkout.SelectedPaymentMethodScreenKt;
import app.feature.payment.PaymentMethodViewModel;

public final class PaymentMethodManagementScreen implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final NavHostController $navController;
    public final PaymentMethodViewModel $viewModel;

    public PaymentMethodManagementScreen(kotlin.jvm.functions.Function1 function1, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.$callback = function1;
        this.$viewModel = paymentMethodViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = (Integer) obj4;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-761338654, i, -1, "nl.talririx.fmx.composables.parking.payment_method.paymentMethodManagementGraph.<anonymous> (PaymentMethodManagementNavHost.kt:282)");
        }
        kotlin.jvm.functions.Function1 callback = this.$callback;
        boolean invalid = composer.changed(callback) | composer.changedInstance(navBackStackEntry);
        Object sideEffect = composer.rememberedValue();
        if (invalid || sideEffect == Composer.Companion.getEmpty()) {
            sideEffect = new DeferredAction(0, callback, navBackStackEntry);
            composer.updateRememberedValue(sideEffect);
        }
        EffectsKt.SideEffect((kotlin.jvm.functions.Function0) sideEffect, composer, 0);
        PaymentMethodViewModel viewModel = this.$viewModel;
        // This is called straight from the composable body rather than from an effect, so it runs
        // on every composition and recomposition of this content.
        viewModel.refreshUserPaymentMethodAsLongAsNeeded();
        MutableStateFlow selectedPaymentMethod = viewModel.selectedPaymentMethod;
        MutableStateFlow paymentMethod = viewModel.paymentMethod;
        MutableStateFlow ibanOrCardNumber = viewModel.ibanOrCardNumber;
        MutableStateFlow expiry = viewModel.expiry;
        Object combiner = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // One instance can be kept across recompositions because its invoke works on a fresh
        // instance per emission, so emissions never share field state.
        if (combiner == companion.getEmpty()) {
            combiner = new PaymentMethodInfoLambda(5, null);
            composer.updateRememberedValue(combiner);
        }
        // The placeholder info is shown until the combined flow emits. combine waits for all four
        // flows, and as state flows each already holds a value, so it emits once collection
        // starts.
        PaymentMethodInfo paymentMethodInfo = (PaymentMethodInfo) FlowExtKt.collectAsStateWithLifecycle(
                kotlinx.coroutines.flow.FlowKt.combine(selectedPaymentMethod, paymentMethod, ibanOrCardNumber, expiry, (kotlin.jvm.functions.Function5) combiner),
                (Object) new PaymentMethodInfo(null, null, null, false, false, 31, null), (LifecycleOwner) null, (Lifecycle.State) null, (kotlin.coroutines.CoroutineContext) null,
                composer, 0, 14).getValue();
        NavHostController navController = this.$navController;
        // Both checks run via | so each records its key. The navigation action is rebuilt when
        // either the controller or the view model instance changes.
        boolean invalidAction = composer.changedInstance(navController) | composer.changedInstance(viewModel);
        Object action = composer.rememberedValue();
        if (invalidAction || action == companion.getEmpty()) {
            action = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations.PaymentMethod.INSTANCE, null); viewModel.cancelRefreshJob(); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(action);
        }
        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) action;
        Object transition = composer.rememberedValue();
        // With no keys, the transition lambda is created once and reused.
        if (transition == companion.getEmpty()) {
            transition = new RouteTransitionLambda(0);
            composer.updateRememberedValue(transition);
        }
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(null, paymentMethodInfo, false, null, onAction, (kotlin.jvm.functions.Function1) transition, composer, 196992, 9);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

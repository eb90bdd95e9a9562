/*
 * Route content for choosing a payment method. After each applied composition it runs a
 * WarningActionLambda with the callback and back-stack entry, then reads the Android Context and
 * the view model's loading flag. It builds three remembered actions and a scroll lambda for
 * SelectPaymentMethodScreen. One action is a CreditCardVerifiedAction, one stores BANK_TRANSFER as
 * the selected method and navigates to the ActivateEditNAW destination, and one is a
 * StateActionLambda over the view model and controller. Every rememberedValue call reads the next
 * slot, so the four remember blocks must keep their order.
 */
package paymentmethod;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.SelectPaymentMethodScreenKt;
import app.menu.compose.StateActionLambda;
import app.menu.compose.WarningActionLambda;
import app.feature.payment.PaymentMethodViewModel;

public final class PaymentMethodSettingsScreen implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final NavHostController $navController;
    public final PaymentMethodViewModel $viewModel;

    public PaymentMethodSettingsScreen(kotlin.jvm.functions.Function1 function1, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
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
            ComposerKt.traceEventStart(1639798907, i, -1, "nl.talririx.fmx.composables.parking.payment_method.paymentMethodManagementGraph.<anonymous> (PaymentMethodManagementNavHost.kt:81)");
        }
        kotlin.jvm.functions.Function1 callback = this.$callback;
        boolean invalid = composer.changed(callback) | composer.changedInstance(navBackStackEntry);
        Object sideEffect = composer.rememberedValue();
        if (invalid || sideEffect == Composer.Companion.getEmpty()) {
            sideEffect = new WarningActionLambda(1, callback, navBackStackEntry);
            composer.updateRememberedValue(sideEffect);
        }
        EffectsKt.SideEffect((kotlin.jvm.functions.Function0) sideEffect, composer, 0);
        // The Context is read from the composition local so the select action can capture it.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        PaymentMethodViewModel viewModel = this.$viewModel;
        // collectAsState subscribes during composition and recomposes this content whenever the
        // loading flag emits a new value.
        State collectAsState = SnapshotStateKt.collectAsState(viewModel.isLoading, null, composer, 0, 1);
        // The value is unboxed directly, so the loading flow must hold a non-null Boolean or this
        // throws.
        boolean isLoading = ((Boolean) collectAsState.getValue()).booleanValue();
        // Context is a key because CreditCardVerifiedAction captures it. With navController added
        // below, a change to any of the three rebuilds the action.
        boolean invalidContext = composer.changedInstance(viewModel) | composer.changedInstance(context);
        NavHostController navController = this.$navController;
        boolean invalidSelect = invalidContext | composer.changedInstance(navController);
        Object selectAction = composer.rememberedValue();
        if (invalidSelect || selectAction == Composer.Companion.getEmpty()) {
            selectAction = new CreditCardVerifiedAction(viewModel, context, navController);
            composer.updateRememberedValue(selectAction);
        }
        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
        // This action and the state action below key only on the view model and controller, since
        // neither of them captures the context.
        boolean invalidSecond = composer.changedInstance(viewModel) | composer.changedInstance(navController);
        Object secondAction = composer.rememberedValue();
        if (invalidSecond || secondAction == Composer.Companion.getEmpty()) {
            // The selected method is set before navigation is requested, so it is already stored
            // when the route change begins.
            secondAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { viewModel.setSelectedPaymentMethod(app.model.options.PaymentMethod2.BANK_TRANSFER); app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations.ActivateEditNAW.INSTANCE, null); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(secondAction);
        }
        kotlin.jvm.functions.Function0 onSecondAction = (kotlin.jvm.functions.Function0) secondAction;
        boolean invalidState = composer.changedInstance(viewModel) | composer.changedInstance(navController);
        Object stateAction = composer.rememberedValue();
        if (invalidState || stateAction == Composer.Companion.getEmpty()) {
            stateAction = new StateActionLambda(1, viewModel, navController);
            composer.updateRememberedValue(stateAction);
        }
        kotlin.jvm.functions.Function0 onStateAction = (kotlin.jvm.functions.Function0) stateAction;
        Object valueAction = composer.rememberedValue();
        // With no keys, this lambda is created once and reused for the lifetime of this content.
        if (valueAction == Composer.Companion.getEmpty()) {
            valueAction = new androidx.compose.runtime.saveable.PaymentMethodSettingsScrollLambda(1);
            composer.updateRememberedValue(valueAction);
        }
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(null, isLoading, onSelect, onSecondAction, onStateAction, (kotlin.jvm.functions.Function1) valueAction, composer, 196608, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

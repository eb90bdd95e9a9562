/*
 * Collects the loading flag from the payment method view model, builds four callbacks and hands
 * them, with that flag, to SelectPaymentMethodScreen. Each callback is cached in the composer
 * through rememberedValue and updateRememberedValue. It is rebuilt only when an instance it
 * captures changes, or on first composition, when the slot still holds the Empty sentinel.
 * Remembered slots are matched by position, so the four blocks must run in the same order on every
 * composition.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.SelectPaymentMethodScreenKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.norsavex.ui.NorsavexViewModel;


import iconpaths.IconHelper;

/**
 * Content of one norsavex graph destination. It shows the payment method selection screen with four
 * remembered callbacks.
 */
public final class NorsavexComposableScreen implements kotlin.jvm.functions.Function4 {
    public final PaymentMethodViewModel norsavexState;
    public final Context context;
    public final NavHostController navController;
    public final ActivationViewModel norsavexViewModel;
    public final NorsavexViewModel screenState;

    /**
     * The stored fields do not match the parameter names: paymentMethodViewModel goes to
     * norsavexState, activationViewModel to norsavexViewModel, and norsavexViewModel to
     * screenState.
     */
    public NorsavexComposableScreen(PaymentMethodViewModel paymentMethodViewModel, Context context, NavHostController navHostController, ActivationViewModel activationViewModel, NorsavexViewModel norsavexViewModel) {
        this.norsavexState = paymentMethodViewModel;
        this.context = context;
        this.navController = navHostController;
        this.norsavexViewModel = activationViewModel;
        this.screenState = norsavexViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The value i is used only as the flags argument of the trace event below.
        int i = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", it, "it");
        // Trace start and end are paired around the body and each is guarded by isTraceInProgress,
        // so nothing is traced when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(774180977, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:393)");
        }
        // Reading the collected state's value during composition makes this screen recompose
        // whenever isLoading emits a new value.
        boolean isLoading = SnapshotStateKt.collectAsState(this.norsavexState.isLoading, null, composer, 0, 1).getValue();
        // The non-short-circuit | makes all four changedInstance calls run every time. With ||, a
        // true first result would skip the rest and shift the composer's slots.
        boolean changedInstance = composer.changedInstance(this.norsavexState) | composer.changedInstance(this.context) | composer.changedInstance(this.navController) | composer.changedInstance(this.norsavexViewModel);
        PaymentMethodViewModel paymentMethodViewModel = this.norsavexState;
        Context context = this.context;
        NavHostController navHostController = this.navController;
        ActivationViewModel activationViewModel = this.norsavexViewModel;
        Object rememberedValue = composer.rememberedValue();
        // Rebuilt when any of the four captured instances changed, or on first composition, when
        // the slot still holds the Empty sentinel.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CreditCardLinkAction(paymentMethodViewModel, context, navHostController, activationViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
        // The bank transfer callback captures only the payment method view model and the nav
        // controller, so only those two are keys.
        boolean changedInstance2 = composer.changedInstance(this.norsavexState) | composer.changedInstance(this.navController);
        PaymentMethodViewModel paymentMethodViewModel2 = this.norsavexState;
        NavHostController navHostController2 = this.navController;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The selected payment method is set to BANK_TRANSFER before the navigation call to
            // ActivateEditNAW.
            rememberedValue2 = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { paymentMethodViewModel2.setSelectedPaymentMethod(app.model.options.PaymentMethod2.BANK_TRANSFER); app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navHostController2, nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateEditNAW.INSTANCE, null); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(this.norsavexState) | composer.changedInstance(this.navController);
        PaymentMethodViewModel paymentMethodViewModel3 = this.norsavexState;
        NavHostController navHostController3 = this.navController;
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Uses the same two keys as the bank transfer callback, since OpenPaymentAction
            // captures the same two objects.
            rememberedValue3 = new OpenPaymentAction(paymentMethodViewModel3, navHostController3);
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(this.screenState);
        NorsavexViewModel norsavexViewModel = this.screenState;
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Keyed only on the norsavex view model, the one object this callback holds.
            rememberedValue4 = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The three Function0 values are passed in the order credit card link, bank transfer, open
        // payment, with the Function1 last. The trailing default mask 1 marks the first parameter
        // as defaulted, matching the null passed for it.
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(null, isLoading, function0, function02, function03, (kotlin.jvm.functions.Function1) rememberedValue4, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

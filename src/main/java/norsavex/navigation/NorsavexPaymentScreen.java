/*
 * Composable body for the payment-method step of the norsavex graph. invoke collects the payment
 * view model's loading flag and passes it, with four remembered callbacks, to
 * SelectPaymentMethodScreen. One callback is built from the payment, context, navigation and
 * activation objects. One picks bank transfer and moves to NorsavexEditNAW, one is built from the
 * payment view model and navController, and one wraps the NorsavexViewModel. Each callback is
 * cached in the composer and rebuilt only when an object it was built from changes.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Norsavex graph destination for selecting a payment method.
 */
public final class NorsavexPaymentScreen implements Function4 {
    /**
     * Read for the loading flag and captured by three of the four callbacks.
     */
    public final PaymentMethodViewModel paymentMethodViewModel;
    /**
     * Only passed into the first callback.
     */
    public final Context context;
    public final NavHostController navController;
    public final ActivationViewModel activationViewModel;
    /**
     * Only held by the Function1 callback.
     */
    public final NorsavexViewModel norsavexViewModel;

    public NorsavexPaymentScreen(PaymentMethodViewModel paymentMethodViewModel, Context context, NavHostController navController, ActivationViewModel activationViewModel, NorsavexViewModel norsavexViewModel) {
        this.paymentMethodViewModel = paymentMethodViewModel;
        this.context = context;
        this.navController = navController;
        this.activationViewModel = activationViewModel;
        this.norsavexViewModel = norsavexViewModel;
    }

    /**
     * Arguments arrive as the AnimatedContentScope, this destination's back stack entry, the
     * Composer and a changed-flags int; both object arguments are checked for null before use.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1552771716, intValue, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:671)");
        }
        PaymentMethodViewModel paymentMethodViewModel = this.paymentMethodViewModel;
        // Unboxed at once, so a null loading value would throw; each new value recomposes this
        // body.
        boolean booleanValue = SnapshotStateKt.collectAsState(paymentMethodViewModel.isLoading, null, composer, 0, 1).getValue();
        boolean changedInstance = composer.changedInstance(paymentMethodViewModel);
        Context context = this.context;
        // The four checks are joined with | so every changedInstance call runs on each pass and
        // the composer keeps all four keys in step.
        boolean changed = changedInstance | composer.changedInstance(context);
        NavHostController navController = this.navController;
        boolean changedInstance2 = changed | composer.changedInstance(navController);
        ActivationViewModel activationViewModel = this.activationViewModel;
        boolean changedInstance3 = changedInstance2 | composer.changedInstance(activationViewModel);
        Composer.Companion companion = Composer.Companion;
        // Remember slots are read in a fixed order; moving or skipping one of these blocks would
        // hand a callback the wrong cached value.
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance3 || rememberedValue == companion.getEmpty()) {
            // Built from all four captures, so a change in any of them replaces it on the next
            // pass.
            rememberedValue = new ComposableGroups(paymentMethodViewModel, context, navController, activationViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean changedInstance4 = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue2 == companion.getEmpty()) {
            // The selection is stored in the view model before the navigation call is made.
            rememberedValue2 = (Function0<Unit>) () -> { paymentMethodViewModel.setSelectedPaymentMethod(app.model.options.PaymentMethod2.BANK_TRANSFER); app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.NorsavexEditNAW.INSTANCE, null); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        boolean changedInstance5 = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue3 == companion.getEmpty()) {
            // Rebuilt only when the payment view model or the navController instance changes.
            rememberedValue3 = new androidx.compose.animation.core.KpnPaySelectedLambda(1, paymentMethodViewModel, navController);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        NorsavexViewModel norsavexViewModel = this.norsavexViewModel;
        // Keyed only on the norsavex view model, which is all this callback captures.
        boolean changedInstance6 = composer.changedInstance(norsavexViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The callbacks are passed in the order they were built, with the NorsavexViewModel one
        // last as a Function1.
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(null, booleanValue, function0, function02, function03, (Function1) rememberedValue4, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body for the norsavex step that shows the chosen payment method. invoke starts the
 * payment view model's refresh and merges four of its flows into one PaymentMethodInfo through
 * PaymentMethodInfoCollector. It passes that value with two callbacks to
 * SelectedPaymentMethodScreen. The continue callback picks the next route from the current license
 * plates and then cancels the refresh job, so the refresh started here is ended there.
 */
package norsavex.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.PaymentMethodInfo;
import app.checkout.SelectedPaymentMethodScreenKt;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.norsavex.ui.NorsavexViewModel;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

/**
 * Norsavex graph destination showing the selected payment method.
 */
public final class NorsavexStatusScreen implements Function4 {
    /**
     * Source of the four combined flows; its refresh is started in invoke and cancelled by the
     * continue callback.
     */
    public final PaymentMethodViewModel paymentMethodViewModel;
    /**
     * Read only inside the continue callback when it runs, not during composition.
     */
    public final LicensePlateViewModel licensePlateViewModel;
    public final NavHostController navController;
    public final NorsavexViewModel norsavexViewModel;

    public NorsavexStatusScreen(NavHostController navController, LicensePlateViewModel licensePlateViewModel, PaymentMethodViewModel paymentMethodViewModel, NorsavexViewModel norsavexViewModel) {
        this.paymentMethodViewModel = paymentMethodViewModel;
        this.licensePlateViewModel = licensePlateViewModel;
        this.navController = navController;
        this.norsavexViewModel = norsavexViewModel;
    }

    /**
     * Same argument order as the other destinations: scope, back stack entry, Composer,
     * changed-flags int.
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
            ComposerKt.traceEventStart(1645002576, intValue, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:426)");
        }
        PaymentMethodViewModel paymentMethodViewModel = this.paymentMethodViewModel;
        // This call sits in the composition body, so it runs again on every recomposition of this
        // destination, not only on entry.
        paymentMethodViewModel.refreshUserPaymentMethodAsLongAsNeeded();
        // Combine order is selectedPaymentMethod first, paymentMethod second, then
        // ibanOrCardNumber and expiry; PaymentMethodInfoCollector reads its arguments in this same
        // order.
        kotlinx.coroutines.flow.MutableStateFlow paymentMethod = paymentMethodViewModel.selectedPaymentMethod;
        kotlinx.coroutines.flow.MutableStateFlow selectedPaymentMethod = paymentMethodViewModel.paymentMethod;
        kotlinx.coroutines.flow.MutableStateFlow paymentMethodLabel = paymentMethodViewModel.ibanOrCardNumber;
        kotlinx.coroutines.flow.MutableStateFlow paymentMethodDetail = paymentMethodViewModel.expiry;
        Object m = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The collector captures nothing, so it is created once and never re-keyed.
        if (m == companion.getEmpty()) {
            m = new PaymentMethodInfoCollector(5, null);
            composer.updateRememberedValue(m);
        }
        // Until combine emits, which needs a first value from each of the four flows, the screen
        // gets the initial PaymentMethodInfo given here; collection follows the lifecycle of the
        // default owner.
        PaymentMethodInfo value = (PaymentMethodInfo) FlowExtKt.collectAsStateWithLifecycle(kotlinx.coroutines.flow.FlowKt.combine(paymentMethod, selectedPaymentMethod, paymentMethodLabel, paymentMethodDetail, (Function5) m),
                (Object) new PaymentMethodInfo(null, null, null, false, false, 31, null), (LifecycleOwner) null, (Lifecycle.State) null,
                (CoroutineContext) null, composer, 0, 14).getValue();
        LicensePlateViewModel licensePlateViewModel = this.licensePlateViewModel;
        boolean changedInstance = composer.changedInstance(licensePlateViewModel);
        NavHostController navController = this.navController;
        // Keyed on all three objects the continue callback touches.
        boolean changedInstance2 = changedInstance | composer.changedInstance(navController) | composer.changedInstance(paymentMethodViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance2 || rememberedValue == companion.getEmpty()) {
            // Example: with an empty license-plate list the callback goes to
            // ActivateAddLicensePlate, and with one or more plates it goes to ActivateComplete;
            // the refresh job is cancelled only after the navigation call.
            rememberedValue = (Function0<Unit>) () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, licensePlateViewModel.uiState.getValue().licensePlates.isEmpty() ? nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE : nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateComplete.INSTANCE, null); paymentMethodViewModel.cancelRefreshJob(); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        NorsavexViewModel norsavexViewModel = this.norsavexViewModel;
        // Keyed only on the norsavex view model, the one instance this callback holds.
        boolean changedInstance3 = composer.changedInstance(norsavexViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Only the info value and the two callbacks can change between passes; the remaining
        // arguments are fixed.
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(null, value, true, function0, null, (Function1) rememberedValue2, composer, 384, 17);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

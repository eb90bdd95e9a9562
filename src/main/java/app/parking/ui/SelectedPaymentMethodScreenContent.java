/*
 * Draws the selected payment method screen for one navigation destination. Each run asks the
 * payment view model to refresh, then merges four of its state flows into one PaymentMethodInfo
 * collected as Compose state. It passes that value, a padding modifier and two remembered
 * callbacks to SelectedPaymentMethodScreen. The callbacks are rebuilt only when the navigation
 * controller, payment view model or bottom sheet view model instance changes.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.checkout.PaymentMethodInfo;
import app.checkout.SelectedPaymentMethodScreenKt;
import app.feature.payment.PaymentMethodViewModel;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.flow.Flow;
import iconpaths.IconHelper;

public final class SelectedPaymentMethodScreenContent implements Function4 {
    public final PaymentMethodViewModel $paymentViewModel$inlined;
    public final PaddingValues $paddingValues$inlined;
    public final NavHostController $navController$inlined;
    public final ParkingBottomSheetViewModel $navigator$inlined;

    public SelectedPaymentMethodScreenContent(PaymentMethodViewModel paymentMethodViewModel, PaddingValues paddingValues, NavHostController navHostController, ParkingBottomSheetViewModel parkingBottomSheetViewModel) {
        this.$paymentViewModel$inlined = paymentMethodViewModel;
        this.$paddingValues$inlined = paddingValues;
        this.$navController$inlined = navHostController;
        this.$navigator$inlined = parkingBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The boxed flags are unboxed through IconHelper together with the two receivers and their
        // parameter names, and the resulting int is used for tracing.
        int i = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2436519, i, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:790)");
        }
        PaymentMethodViewModel paymentMethodViewModel = this.$paymentViewModel$inlined;
        // This runs on every execution of the block, not only the first, so the refresh request
        // repeats on each recomposition.
        paymentMethodViewModel.refreshUserPaymentMethodAsLongAsNeeded();
        kotlinx.coroutines.flow.MutableStateFlow selectedPaymentMethod = paymentMethodViewModel.selectedPaymentMethod;
        kotlinx.coroutines.flow.MutableStateFlow paymentMethod = paymentMethodViewModel.paymentMethod;
        kotlinx.coroutines.flow.MutableStateFlow ibanOrCardNumber = paymentMethodViewModel.ibanOrCardNumber;
        kotlinx.coroutines.flow.MutableStateFlow expiry = paymentMethodViewModel.expiry;
        Object combineTransform = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The combine transform is created once for its slot and then reused.
        if (combineTransform == companion.getEmpty()) {
            combineTransform = new PaymentMethodInfoCollector(5, null);
            composer.updateRememberedValue(combineTransform);
        }
        // combine emits once all four flows have values and again whenever any of them changes;
        // until then the state holds the blank PaymentMethodInfo given here. Collection follows
        // the lifecycle, and the null arguments take the library defaults.
        State state = FlowExtKt.collectAsStateWithLifecycle(kotlinx.coroutines.flow.FlowKt.combine(selectedPaymentMethod, paymentMethod, ibanOrCardNumber, expiry, (Function5) combineTransform),
                new PaymentMethodInfo(null, null, null, false, false, 31, null), (LifecycleOwner) null, (Lifecycle.State) null,
                (CoroutineContext) null, composer, 0, 14);
        Modifier modifier = PaddingKt.padding(Modifier.Companion, this.$paddingValues$inlined);
        // Reading state.getValue here makes this block recompose whenever a new PaymentMethodInfo
        // arrives.
        PaymentMethodInfo paymentMethodInfo = (PaymentMethodInfo) state.getValue();
        NavHostController navHostController = this.$navController$inlined;
        // Bitwise | makes both changedInstance calls run every time, so the composer's per-call
        // bookkeeping stays in the same order. With || the second call would be skipped whenever
        // the first is true.
        boolean changedInstance = composer.changedInstance(navHostController) | composer.changedInstance(paymentMethodViewModel);
        Object rememberedValue = composer.rememberedValue();
        // A new ParkingActionLambda is created on the first run or when either instance changes,
        // so the callback never holds a stale controller or view model.
        if (changedInstance || rememberedValue == companion.getEmpty()) {
            rememberedValue = new ParkingActionLambda(0, navHostController, paymentMethodViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        ParkingBottomSheetViewModel parkingBottomSheetViewModel = this.$navigator$inlined;
        boolean changedInstance2 = composer.changedInstance(parkingBottomSheetViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
            // BooleanCallback wraps the bottom sheet view model and is replaced only when that
            // instance changes.
            rememberedValue2 = new BooleanCallback(parkingBottomSheetViewModel);
            composer.updateRememberedValue(rememberedValue2);
        }
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(modifier, paymentMethodInfo, false, null, function0, (Function1) rememberedValue2, composer, 384, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

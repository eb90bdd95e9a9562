/*
 * Navigation-destination body for choosing a payment method in the parking sub-graph. It collects
 * the payment view model's loading flow, reads the Android context from the composition, and pads
 * the screen with the given PaddingValues. It then renders SelectPaymentMethodScreen with three
 * no-argument actions and one Boolean callback. Each callback is remembered in the composer and
 * rebuilt only when an instance it captures changes.
 */
package app.parking.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.SelectPaymentMethodScreenKt;
import app.feature.payment.PaymentMethodViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ParkingSubGraphContent implements Function4 {
    public final PaymentMethodViewModel viewModel;
    public final PaddingValues padding;
    public final NavHostController navController;
    public final ParkingBottomSheetViewModel parkingViewModel;

    public ParkingSubGraphContent(PaymentMethodViewModel viewModel, PaddingValues padding, NavHostController navController,
            ParkingBottomSheetViewModel parkingViewModel) {
        this.viewModel = viewModel;
        this.padding = padding;
        this.navController = navController;
        this.parkingViewModel = parkingViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        Object kt;
        Object kt2;
        Object kt3;
        Object booleanCallback;
        Composer composer = (Composer) object3;
        int intValue = ((Integer) object4).intValue();
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) object;
        NavBackStackEntry it = (NavBackStackEntry) object2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1328213963, intValue, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:413)");
        }
        PaymentMethodViewModel paymentMethodViewModel = viewModel;
        // This overload takes its initial value from the flow itself. Reading the value below
        // recomposes the body whenever isLoading emits.
        State collectAsState = SnapshotStateKt.collectAsState(paymentMethodViewModel.isLoading, null, composer, 0, 1);
        // The context comes from the composition rather than from a field, so it follows the
        // current composition. It is also one of the keys of the first remembered action.
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier modifier = PaddingKt.padding(Modifier.Companion, padding);
        boolean isLoading = ((Boolean) collectAsState.getValue()).booleanValue();
        // The non-short-circuit | keeps every changedInstance call running, since each one also
        // records its argument in the composer. Short-circuiting would skip records and shift
        // later comparisons.
        boolean contextChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(context);
        final NavHostController navHostController = navController;
        boolean navigationChanged = contextChanged | composer.changedInstance(navHostController);
        kt = composer.rememberedValue();
        if (navigationChanged || kt == Composer.Companion.getEmpty()) {
            kt = new NavigationActionLambda(paymentMethodViewModel, context, 0, navHostController);
            composer.updateRememberedValue(kt);
        }
        // The bank transfer and KpnPay actions capture only the view model and the controller, so
        // a context change alone leaves them untouched.
        boolean bankTransferChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navHostController);
        kt2 = composer.rememberedValue();
        if (bankTransferChanged || kt2 == Composer.Companion.getEmpty()) {
            kt2 = new BankTransferPaymentAction(paymentMethodViewModel, navHostController);
            composer.updateRememberedValue(kt2);
        }
        boolean kpnPayChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navHostController);
        // Remembered values are read in slot order, so the four remember blocks must stay in this
        // sequence.
        kt3 = composer.rememberedValue();
        if (kpnPayChanged || kt3 == Composer.Companion.getEmpty()) {
            kt3 = new KpnPayAction(paymentMethodViewModel, navHostController);
            composer.updateRememberedValue(kt3);
        }
        ParkingBottomSheetViewModel bottomSheetViewModel = parkingViewModel;
        boolean parkingChanged = composer.changedInstance(bottomSheetViewModel);
        booleanCallback = composer.rememberedValue();
        if (parkingChanged || booleanCallback == Composer.Companion.getEmpty()) {
            // This callback is keyed only on the parking view model, so payment-side changes leave
            // it as it is.
            booleanCallback = new BooleanCallback(bottomSheetViewModel);
            composer.updateRememberedValue(booleanCallback);
        }
        // The argument order fixes which action fills which parameter of the screen.
        // NavigationActionLambda comes first, then the bank transfer action, then KpnPay, and the
        // Boolean callback last.
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(modifier, isLoading, (Function0) kt, (Function0) kt2, (Function0) kt3, (Function1) booleanCallback, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

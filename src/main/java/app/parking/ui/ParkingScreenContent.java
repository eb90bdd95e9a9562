/*
 * Draws the select-payment-method destination. It reads the loading flag from
 * PaymentMethodViewModel, pads the content, and passes three remembered click actions and one
 * remembered value callback into SelectPaymentMethodScreen. Each action is kept in the composer's
 * slot table and rebuilt only when one of its input instances changes, so recompositions reuse the
 * same function objects. The remember blocks read slots in a fixed order, so their sequence must
 * stay the same on every composition.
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

public final class ParkingScreenContent implements kotlin.jvm.functions.Function4 {
    public final PaddingValues contentPadding;
    public final ParkingBottomSheetViewModel parkingState;
    public final NavHostController navController;
    public final PaymentMethodViewModel viewModel;

    public ParkingScreenContent(PaymentMethodViewModel paymentMethodViewModel, PaddingValues paddingValues, NavHostController navHostController, ParkingBottomSheetViewModel parkingBottomSheetViewModel) {
        this.viewModel = paymentMethodViewModel;
        this.contentPadding = paddingValues;
        this.navController = navHostController;
        this.parkingState = parkingBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The tracing calls come in pairs; the end call below checks the same flag.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1041351450, changed, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:666)");
        }
        // The Android context comes from the composition, so the card action gets the context of
        // the hosting view.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        // Reading this state subscribes the composition, so a new isLoading value triggers
        // recomposition and the fresh flag is passed on. The trailing 1 leaves the collection
        // context at its default.
        State loadingState = SnapshotStateKt.collectAsState(paymentMethodViewModel.isLoading, null, composer, 0, 1);
        Modifier padding = PaddingKt.padding(Modifier.Companion, this.contentPadding);
        // Unboxed directly, so the state must hold a non-null Boolean.
        boolean loading = ((Boolean) loadingState.getValue()).booleanValue();
        // Non-short-circuit | keeps every changedInstance call running, since each one records its
        // instance in a slot; with || a skipped call would shift the later slots.
        boolean inputsChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(context);
        NavHostController navHostController = this.navController;
        boolean creditCardInputsChanged = inputsChanged | composer.changedInstance(navHostController);
        Object creditCardAction = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Rebuilt when any of the three inputs differs from the last composition, or on the first
        // pass, when the slot still holds the empty marker.
        if (creditCardInputsChanged || creditCardAction == empty) {
            creditCardAction = new CreditCardVerifiedAction(paymentMethodViewModel, context, navHostController);
            composer.updateRememberedValue(creditCardAction);
        }
        kotlin.jvm.functions.Function0 onCreditCardVerified = (kotlin.jvm.functions.Function0) creditCardAction;
        // The checks run again instead of reusing inputsChanged, because each remembered value
        // needs its own recorded inputs.
        boolean bankTransferInputsChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navHostController);
        Object bankTransferAction = composer.rememberedValue();
        if (bankTransferInputsChanged || bankTransferAction == empty) {
            bankTransferAction = new BankTransferClickAction(paymentMethodViewModel, navHostController);
            composer.updateRememberedValue(bankTransferAction);
        }
        kotlin.jvm.functions.Function0 onBankTransferClick = (kotlin.jvm.functions.Function0) bankTransferAction;
        boolean kpnPayInputsChanged = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navHostController);
        Object kpnPayAction = composer.rememberedValue();
        if (kpnPayInputsChanged || kpnPayAction == empty) {
            kpnPayAction = new KpnPayClickAction(paymentMethodViewModel, navHostController);
            composer.updateRememberedValue(kpnPayAction);
        }
        kotlin.jvm.functions.Function0 onKpnPayClick = (kotlin.jvm.functions.Function0) kpnPayAction;
        ParkingBottomSheetViewModel parkingBottomSheetViewModel = this.parkingState;
        // Only the bottom sheet view model is an input here, so this callback survives changes to
        // the navigation controller or the context.
        boolean parkingStateChanged = composer.changedInstance(parkingBottomSheetViewModel);
        Object uiCallback = composer.rememberedValue();
        if (parkingStateChanged || uiCallback == empty) {
            uiCallback = new UiCallback(parkingBottomSheetViewModel, 0);
            composer.updateRememberedValue(uiCallback);
        }
        // Both trailing zeros pass no change or default bits, so the screen compares every
        // argument itself.
        SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(padding, loading, onCreditCardVerified, onBankTransferClick, onKpnPayClick, (kotlin.jvm.functions.Function1) uiCallback, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Draws the parking accept-terms screen, then the confirmation dialog driven by
 * ConfirmationDialogViewModel. It builds a remembered value callback and a remembered launch
 * action and passes both to AcceptTermsScreen, along with ActivationViewModel's loading flow,
 * which is handed over uncollected. The two remember blocks keep their order, so each reads its
 * own slot on every composition.
 */
package app.parking.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.AcceptTermsScreenKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogKt;
import app.ui.dialogs.ConfirmationDialogViewModel;
import rge.tech.usuarios.R;

public final class ParkingTermsScreenContent implements kotlin.jvm.functions.Function4 {
    public final PaddingValues contentPadding;
    public final ConfirmationDialogViewModel locationState;
    public final NavHostController navController;
    public final ActivationViewModel parkingRepository;
    public final ParkingBottomSheetViewModel parkingState;
    public final PaymentMethodViewModel viewModel;
    public final LicensePlateViewModel termsViewModel;

    public ParkingTermsScreenContent(PaddingValues paddingValues, ParkingBottomSheetViewModel parkingBottomSheetViewModel, ActivationViewModel activationViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController, LicensePlateViewModel licensePlateViewModel) {
        this.contentPadding = paddingValues;
        this.parkingState = parkingBottomSheetViewModel;
        this.parkingRepository = activationViewModel;
        this.locationState = confirmationDialogViewModel;
        this.viewModel = paymentMethodViewModel;
        this.navController = navHostController;
        this.termsViewModel = licensePlateViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(868324753, changed, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:98)");
        }
        // The context is one of the launch action's inputs, so a new host context rebuilds that
        // action.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier padding = PaddingKt.padding(Modifier.Companion, this.contentPadding);
        ParkingBottomSheetViewModel parkingBottomSheetViewModel = this.parkingState;
        boolean parkingStateChanged = composer.changedInstance(parkingBottomSheetViewModel);
        Object valueChangeHandler = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On the first composition the slot holds the empty marker, so the callback is created
        // then; later it is replaced only if the view model instance changes.
        if (parkingStateChanged || valueChangeHandler == empty) {
            valueChangeHandler = new UiCallback(parkingBottomSheetViewModel, 0);
            composer.updateRememberedValue(valueChangeHandler);
        }
        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueChangeHandler;
        ActivationViewModel activationViewModel = this.parkingRepository;
        // The flow itself is handed on, not its value, so this function does not recompose when
        // loading changes; the terms screen reads the flow.
        kotlinx.coroutines.flow.StateFlow loadingFlow = activationViewModel.loadingFlow;
        // Each changedInstance call records one input; | is used instead of || so that all of them
        // run on every pass and the later slots stay aligned.
        boolean activationChanged = composer.changedInstance(activationViewModel) | composer.changedInstance(context);
        ConfirmationDialogViewModel confirmationDialogViewModel = this.locationState;
        boolean dialogChanged = activationChanged | composer.changedInstance(confirmationDialogViewModel);
        PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        boolean paymentChanged = dialogChanged | composer.changedInstance(paymentMethodViewModel);
        NavHostController navHostController = this.navController;
        boolean navigationChanged = paymentChanged | composer.changedInstance(navHostController);
        LicensePlateViewModel licensePlateViewModel = this.termsViewModel;
        // Six inputs in all: the activation, dialog, payment and license plate view models, the
        // context and the navigation controller. A change in any one of them rebuilds the launch
        // action.
        boolean launchInputsChanged = composer.changedInstance(licensePlateViewModel) | navigationChanged;
        Object launchCheckAction = composer.rememberedValue();
        if (launchInputsChanged || launchCheckAction == empty) {
            launchCheckAction = new LaunchCheckAction(activationViewModel, context, confirmationDialogViewModel, paymentMethodViewModel, navHostController, licensePlateViewModel);
            composer.updateRememberedValue(launchCheckAction);
        }
        AcceptTermsScreenKt.AcceptTermsScreen(padding, onValueChange, R.drawable.ic_parking_accept_terms, R.drawable.ic_parking_accept_terms_night, R.string.parking_enable_action, R.string.parking_accept_terms_desc, loadingFlow, true, (kotlin.jvm.functions.Function0) launchCheckAction, composer, 12582912, 0);
        // Composed on every pass after the screen. Its visibility is driven by the dialog view
        // model, the same instance the launch action receives.
        ConfirmationDialogKt.ConfirmationDialog(null, confirmationDialogViewModel, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Builds the AcceptTermsScreen destination for the navigation graph. The Function4 entry unboxes
 * its arguments and calls the typed invoke. That method remembers two callbacks in the composer:
 * one forwards loading changes to NorsavexViewModel.setLoading, and a NorsavexDialogAction holds
 * the activation, payment and plate view models, the context, dialog state and nav controller.
 * Both go to AcceptTermsScreen along with the ActivationViewModel's loading flow, and
 * ConfirmationDialog is then emitted against the shared dialogState.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.AcceptTermsScreenKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.norsavex.ui.NorsavexViewModel;
import app.ui.dialogs.ConfirmationDialogKt;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import rge.tech.usuarios.R;

/**
 * Destination body for the terms step. It shows AcceptTermsScreen with the norsavex header and
 * texts, next to the confirmation dialog bound to dialogState.
 */
public final class NorsavexActivateComposable implements Function4 {
    public final NorsavexViewModel actions;
    public final ActivationViewModel viewModel;
    public final Context context;
    public final ConfirmationDialogViewModel dialogState;
    public final PaymentMethodViewModel stateHolder;
    public final NavHostController navController;
    public final LicensePlateViewModel handler;

    public NorsavexActivateComposable(NorsavexViewModel norsavexViewModel, ActivationViewModel activationViewModel, Context context, ConfirmationDialogViewModel confirmationDialogViewModel, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController, LicensePlateViewModel licensePlateViewModel) {
        this.actions = norsavexViewModel;
        this.viewModel = activationViewModel;
        this.context = context;
        this.dialogState = confirmationDialogViewModel;
        this.stateHolder = paymentMethodViewModel;
        this.navController = navHostController;
        this.handler = licensePlateViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument arrives boxed as a Number and is unboxed to int. Unit is returned to
        // satisfy Function4.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        // Trace markers are emitted only while Compose tracing is active. Start and end must stay
        // paired around the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1585861877, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:121)");
        }
        boolean changedInstance = composer.changedInstance(this.actions);
        NorsavexViewModel norsavexViewModel = this.actions;
        Object rememberedValue = composer.rememberedValue();
        // The forwarding lambda is rebuilt only when the NorsavexViewModel instance changes, or on
        // first composition while the slot is still empty.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        // The StateFlow itself is passed rather than a collected value, so the screen decides how
        // to observe loading.
        kotlinx.coroutines.flow.StateFlow loadingFlow = this.viewModel.loadingFlow;
        Context context = this.context;
        ActivationViewModel activationViewModel = this.viewModel;
        ConfirmationDialogViewModel confirmationDialogViewModel = this.dialogState;
        PaymentMethodViewModel paymentMethodViewModel = this.stateHolder;
        NavHostController navHostController = this.navController;
        // The bitwise | evaluates every changedInstance call on each pass, which keeps the
        // composer's reads in a fixed order. A change in any of the six instances rebuilds the
        // dialog action.
        boolean changedInstance2 = composer.changedInstance(activationViewModel) | composer.changedInstance(context) | composer.changedInstance(confirmationDialogViewModel) | composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navHostController);
        LicensePlateViewModel licensePlateViewModel = this.handler;
        boolean changedInstance3 = composer.changedInstance(licensePlateViewModel) | changedInstance2;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue2 == Composer.Companion.getEmpty()) {
            NorsavexDialogAction reportRatingHeaderLambda = new NorsavexDialogAction(this.viewModel, this.context, this.dialogState, this.stateHolder, this.navController, this.handler);
            composer.updateRememberedValue(reportRatingHeaderLambda);
            rememberedValue2 = reportRatingHeaderLambda;
        }
        int i2 = R.drawable.ic_norsavex_register_header;
        // Light and dark header drawables are both passed, with the terms title and description
        // resources. false fills a boolean parameter, and the remembered dialog action is the
        // Function0 handed to the screen.
        AcceptTermsScreenKt.AcceptTermsScreen(null, function1, i2, R.drawable.ic_norsavex_register_header_dark, R.string.norsavex_activate_terms_title, R.string.norsavex_activate_terms_description, loadingFlow, false, (Function0) rememberedValue2, composer, 0, 129);
        // Emitted after the screen and bound to the same dialogState instance that
        // NorsavexDialogAction receives.
        ConfirmationDialogKt.ConfirmationDialog(null, this.dialogState, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

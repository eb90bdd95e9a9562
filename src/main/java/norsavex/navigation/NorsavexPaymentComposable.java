/*
 * Builds the NorsavexOnboardingScreen destination for the payment step. The typed invoke reads a
 * boolean preference from the ActivationViewModel as Compose State and gets the transaction costs
 * from a plain getter. It remembers two callbacks and passes all four values to the screen. The
 * first callback opens the how_it_works_url page in a custom tab. The second, a
 * NorsavexActivateClickLambda, is built from the context, the nav controller and the animated
 * content scope.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;
import app.norsavex.ui.NorsavexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import norsavex.ui.NorsavexOnboardingScreenKt;

/**
 * Destination body for the norsavex payment step. It holds the view models, context and nav
 * controller it was built with, and renders NorsavexOnboardingScreen from them.
 */
public final class NorsavexPaymentComposable implements Function4 {

    public final ActivationViewModel viewModel;
    public final NorsavexViewModel actions;
    public final Context context;
    public final NavHostController navController;

    public NorsavexPaymentComposable(ActivationViewModel activationViewModel, NorsavexViewModel norsavexViewModel, Context context, NavHostController navHostController) {
        this.viewModel = activationViewModel;
        this.actions = norsavexViewModel;
        this.context = context;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The boxed Number is unboxed to int, and Unit is returned to satisfy Function4.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1641877364, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:85)");
        }
        ActivationViewModel activationViewModel = viewModel;
        Boolean bool = Boolean.FALSE;
        // FALSE is the initial value, so z is false until corePreferenceFlow emits.
        State collectAsState = SnapshotStateKt.collectAsState(activationViewModel.corePreferenceFlow, bool, null, composer, 48, 2);
        // Costs are read through a getter on each pass rather than collected, and are passed to
        // the screen as an int.
        int transactionCosts = activationViewModel.getNorsavexTransactionCosts();
        boolean z = ((Boolean) collectAsState.getValue()).booleanValue();
        boolean changedInstance = composer.changedInstance(this.actions) | composer.changedInstance(this.context);
        Object rememberedValue = composer.rememberedValue();
        // Remembered slots are positional, so the two rememberedValue calls must run in this order
        // on every pass. This lambda is rebuilt when actions or the context changes.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The URL comes from the how_it_works_url string resource read through this.context.
            // It is parsed with Uri.parse and opened with CustomTabsHelper, with null as the
            // second argument.
            rememberedValue = (Function0<Unit>) () -> { app.settings5.CustomTabsHelper.openCustomTab(this.context, null, android.net.Uri.parse(this.context.getString(rge.tech.usuarios.R.string.how_it_works_url))); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        Context context = this.context;
        NavHostController navHostController = this.navController;
        // The click lambda is also keyed on the AnimatedContentScope, so a new scope instance
        // rebuilds it. The int 1 is passed as it stands.
        boolean changedInstance2 = composer.changedInstance(context) | composer.changedInstance(navHostController) | composer.changedInstance(composable);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new androidx.compose.foundation.lazy.NorsavexActivateClickLambda(context, navHostController, 1, composable);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Arguments are null first, then the costs, the preference flag, and the how-it-works and
        // click callbacks in that order.
        NorsavexOnboardingScreenKt.NorsavexOnboardingScreen(null, transactionCosts, z, function0, (Function0) rememberedValue2, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Builds the callbacks for SelectLicensePlate4411Screen, each cached in the composer with its own
 * keys. The boolean callback is keyed on the norsavex view model, the two navigation callbacks on
 * the nav controller, and the two item callbacks on the license plate view model. The enabled flag
 * is not remembered; it is recomputed each composition from whether a payment method is set. The
 * five remember blocks must run in the same order every time, since slots are matched by position.
 */
package norsavex.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.LicensePlateScreensKt;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.gps.NavigationOrServiceProvider;
import app.norsavex.ui.NorsavexViewModel;

import iconpaths.IconHelper;

/**
 * Content of the license plate selection destination in the norsavex graph, with five remembered
 * callbacks.
 */
public final class NorsavexSettingsScreen implements kotlin.jvm.functions.Function4 {
    public final NorsavexViewModel screenState;
    public final LicensePlateViewModel viewModel;
    public final NavHostController navController;
    public final PaymentMethodViewModel norsavexState;

    /**
     * The parameter order differs from the field order: nav controller, license plate view model,
     * payment method view model, norsavex view model.
     */
    public NorsavexSettingsScreen(NavHostController navHostController, LicensePlateViewModel licensePlateViewModel, PaymentMethodViewModel paymentMethodViewModel, NorsavexViewModel norsavexViewModel) {
        this.screenState = norsavexViewModel;
        this.viewModel = licensePlateViewModel;
        this.navController = navHostController;
        this.norsavexState = paymentMethodViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The value i is used only as the trace flags.
        int i = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-908321522, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:502)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Rebuilt only on first composition or when the norsavex view model changes instance.
        boolean changedInstance = composer.changedInstance(this.screenState);
        NorsavexViewModel norsavexViewModel = this.screenState;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
        LicensePlateViewModel licensePlateViewModel = this.viewModel;
        // The StateFlow itself is handed over, not its current value, so collecting it is left to
        // the screen.
        kotlinx.coroutines.flow.StateFlow uiState = licensePlateViewModel.uiState;
        boolean changedInstance2 = composer.changedInstance(this.navController);
        NavHostController navHostController = this.navController;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigationOrServiceProvider(navHostController, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
        // False when no payment method is set. It is recomputed on every recomposition rather than
        // remembered.
        boolean enabled = this.norsavexState.paymentMethod.getValue() != null;
        // This callback and the next both capture only the license plate view model, so each is
        // keyed on it alone.
        boolean changedInstance3 = composer.changedInstance(licensePlateViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new LicensePlateItemActions(licensePlateViewModel, 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(licensePlateViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Passes the tapped item straight to deleteLicensePlate, with no confirmation step
            // here.
            rememberedValue4 = (kotlin.jvm.functions.Function1<LicensePlateViewModel.LicensePlateItem, kotlin.Unit>) plate -> { licensePlateViewModel.deleteLicensePlate(plate); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue4);
        }
        kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) rememberedValue4;
        // Keyed on the same nav controller as the second callback, read here from the local copy.
        boolean changedInstance5 = composer.changedInstance(navHostController);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navHostController, nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateComplete.INSTANCE, null); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue5);
        }
        // The changed value 6 and the default mask 2 follow Compose's bit layout. The mask 2 sets
        // bit 1, marking the second parameter as defaulted, so the screen's own default replaces
        // the false passed for it.
        LicensePlateScreensKt.SelectLicensePlate4411Screen(companion, false, function1, uiState, function0, enabled, function12, function13, (kotlin.jvm.functions.Function0) rememberedValue5, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

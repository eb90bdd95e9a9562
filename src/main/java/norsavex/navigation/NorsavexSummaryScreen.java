/*
 * Composable body for the norsavex home step. invoke triggers a payment-method refresh and a
 * license-plate fetch, reads the context and an account-availability flag, and builds six
 * remembered callbacks for NorsavexHomeScreen. Unlike the sibling destinations, it passes the two
 * view models' uiState flows themselves and leaves collection to the home screen. Three callbacks
 * navigate to History, SelectLicensePlate and SelectedPaymentMethod. Of the other three, one is
 * built from a composition coroutine scope, the NorsavexViewModel and onDismiss, one from the
 * context, and one from a constant only.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.menu.compose.PagerLaunchAction;
import app.parking.geohash.ZoneGeoHashDispatchAction;
import app.settings5.AutoStartHelper;
import app.norsavex.ui.NorsavexViewModel;
import app.talvera.onboarding.DeferredFragmentAction;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import norsavex.ui.NorsavexHomeScreenKt;

/**
 * Norsavex graph destination that refreshes the payment method and license plates
 * and shows the norsavex home content.
 */
public final class NorsavexSummaryScreen implements Function4 {
    public final PaymentMethodViewModel paymentMethodViewModel;
    public final LicensePlateViewModel licensePlateViewModel;
    public final NorsavexViewModel norsavexViewModel;
    /**
     * Compared with changed, which uses equality, rather than changedInstance, so an equal but new
     * function object does not rebuild the callback built from it.
     */
    public final Function0 onDismiss;
    /**
     * Target of the three navigation callbacks.
     */
    public final NavHostController navController;

    public NorsavexSummaryScreen(PaymentMethodViewModel paymentMethodViewModel, LicensePlateViewModel licensePlateViewModel, NorsavexViewModel norsavexViewModel, Function0 onDismiss, NavHostController navController) {
        this.paymentMethodViewModel = paymentMethodViewModel;
        this.licensePlateViewModel = licensePlateViewModel;
        this.norsavexViewModel = norsavexViewModel;
        this.onDismiss = onDismiss;
        this.navController = navController;
    }

    /**
     * Takes the scope, back stack entry, Composer and changed-flags int, like the sibling
     * destinations.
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
            ComposerKt.traceEventStart(129730783, intValue, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:541)");
        }
        PaymentMethodViewModel paymentMethodViewModel = this.paymentMethodViewModel;
        // The refresh here and the fetch below are plain calls in the composition body, so every
        // recomposition issues them again.
        paymentMethodViewModel.refreshUserPaymentMethodAsLongAsNeeded();
        LicensePlateViewModel licensePlateViewModel = this.licensePlateViewModel;
        licensePlateViewModel.fetchLicensePlates();
        // Context comes from the composition local, not from a field, so a different LocalContext
        // provided above changes it and rebuilds the callback keyed on it.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object m = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (m == companion.getEmpty()) {
            // Created on first composition only and reused afterwards, so the callback keyed on it
            // stays stable.
            m = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(m);
        }
        CoroutineScope coroutineScope = (CoroutineScope) m;
        kotlinx.coroutines.flow.StateFlow licensePlates = licensePlateViewModel.uiState;
        kotlinx.coroutines.flow.StateFlow paymentMethodState = paymentMethodViewModel.uiState;
        // Evaluated on every pass from the current context; the screen gets the result as a plain
        // boolean.
        boolean hasAccount = app.ui.util.AccountAvailabilityKt.isAccountAvailable(context);
        boolean changedInstance = composer.changedInstance(coroutineScope);
        NorsavexViewModel norsavexViewModel = this.norsavexViewModel;
        boolean changedInstance2 = changedInstance | composer.changedInstance(norsavexViewModel);
        Function0 onDismiss = this.onDismiss;
        // changedInstance is used for the scope and the view model, and changed for onDismiss; all
        // three checks run on every pass because of the non-short-circuit |.
        boolean changed = changedInstance2 | composer.changed(onDismiss);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new PagerLaunchAction(coroutineScope, norsavexViewModel, onDismiss);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        // No key check, because the action captures only a constant, so one instance serves the
        // whole composition.
        if (rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new ZoneGeoHashDispatchAction(1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function1 = (Function1) rememberedValue2;
        NavHostController navController = this.navController;
        boolean changedInstance3 = composer.changedInstance(navController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = (Function0<Unit>) () -> { NavControllerKt.navigateSafelyToRoute(navController, NorsavexNavigationScreens.History.INSTANCE, null); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function02 = (Function0) rememberedValue3;
        // This key also covers the license-plate view model, so a new instance of it rebuilds this
        // callback too.
        boolean changedInstance4 = composer.changedInstance(licensePlateViewModel) | composer.changedInstance(navController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = (Function0<Unit>) () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectLicensePlate.INSTANCE, null); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function03 = (Function0) rememberedValue4;
        // Likewise keyed on the payment view model as well as navController.
        boolean changedInstance5 = composer.changedInstance(paymentMethodViewModel) | composer.changedInstance(navController);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == companion.getEmpty()) {
            rememberedValue5 = (Function0<Unit>) () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectedPaymentMethod.INSTANCE, null); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 function04 = (Function0) rememberedValue5;
        boolean changedInstance6 = composer.changedInstance(context);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == companion.getEmpty()) {
            // Built from the context and a constant, and rebuilt only when the context instance
            // changes.
            rememberedValue6 = new DeferredFragmentAction(context, 1);
            composer.updateRememberedValue(rememberedValue6);
        }
        // Argument order: modifier null, the account flag, the scope callback, the constant
        // Function1, both uiState flows, then the History, license-plate, payment-method and
        // context callbacks.
        NorsavexHomeScreenKt.NorsavexHomeScreen(null, hasAccount, function0, function1, licensePlates, paymentMethodState, function02, function03, function04, (Function0) rememberedValue6, composer, 3072, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

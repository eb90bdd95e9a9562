/*
 * Composable body for the phone-number step of the norsavex graph. invoke reads the phone number,
 * country and sms-sent values from the ActivationViewModel as Compose State and passes them, with
 * four remembered callbacks, to PhoneNumberScreen.Content. It then sets a label on the back stack
 * entry's destination. Three callbacks write edits back into the view model's state holders. The
 * fourth asks the view model to send an SMS and, through a nested callback, moves to the
 * verify-code route.
 */
package norsavex.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.checkout.PhoneNumberScreen;
import app.feature.payment.ActivationViewModel;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;
import nl.talririx.fmx.models.data.country.Country;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Norsavex graph destination showing the phone number entry and labelling the current destination.
 */
public final class NorsavexDetailScreen implements Function4 {
    /**
     * Source of the three collected values and target of every write and send callback built in
     * invoke.
     */
    public final ActivationViewModel activationViewModel;
    /**
     * Used only by the send callback, to navigate to ActivateVerifyCode.
     */
    public final NavHostController navController;

    public NorsavexDetailScreen(ActivationViewModel activationViewModel, NavHostController navController) {
        this.activationViewModel = activationViewModel;
        this.navController = navController;
    }

    /**
     * The navigation host calls this with the AnimatedContentScope, this destination's back stack
     * entry, the Composer and a changed-flags int, in that order; the casts throw
     * ClassCastException if the arguments arrive in another shape.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Here the flags go only to tracing.
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // A trace section opened under this check is closed under the same check at the end of
        // invoke.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1838283820, intValue, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:208)");
        }
        ActivationViewModel activationViewModel = this.activationViewModel;
        // Each collectAsState subscribes within this composition, so a new value from any of the
        // three flows recomposes this body and hands the new value to the screen.
        State collectAsState = SnapshotStateKt.collectAsState(activationViewModel.phoneNumber, null, composer, 0, 1);
        State collectAsState2 = SnapshotStateKt.collectAsState(activationViewModel.countryFlow, null, composer, 0, 1);
        State collectAsState3 = SnapshotStateKt.collectAsState(activationViewModel.smsSentFlow, null, composer, 0, 1);
        Modifier.Companion companion = Modifier.Companion;
        String phoneNumber = (String) collectAsState.getValue();
        // Because of unboxing, the sms-sent flow must not hold null, or this line throws
        // NullPointerException.
        boolean booleanValue = (Boolean) collectAsState3.getValue();
        Country value = (Country) collectAsState2.getValue();
        // Each remember block reads the next slot from the composer, so these blocks must keep
        // their order. A callback is rebuilt only on first composition, when the slot is Empty, or
        // when the view model instance changes; otherwise the screen receives the same lambda
        // object again.
        boolean changedInstance = composer.changedInstance(activationViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function1<Country, kotlin.Unit>) country -> { activationViewModel.getCountryState().setValue(country); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        // Same pattern for the phone-number write; the lambda stores whatever string the screen
        // reports, with no checks here.
        boolean changedInstance2 = composer.changedInstance(activationViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function1<String, kotlin.Unit>) number -> { activationViewModel.getPhoneNumberState().setValue(number); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function12 = (Function1) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(activationViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = (Function1<Boolean, kotlin.Unit>) valid -> { activationViewModel.getSmsSentState().setValue(valid); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 function13 = (Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(activationViewModel);
        NavHostController navController = this.navController;
        // The non-short-circuit | makes both changedInstance calls run on every pass, so the
        // composer records both keys, and the send callback is rebuilt if either captured object
        // changes.
        boolean changed = changedInstance4 | composer.changedInstance(navController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed || rememberedValue4 == Composer.Companion.getEmpty()) {
            // sendSms receives false and a completion callback; navigation to ActivateVerifyCode
            // happens only when sendSms invokes that callback.
            rememberedValue4 = (Function0<kotlin.Unit>) () -> { activationViewModel.sendSms(false, () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, NorsavexNavigationScreens.ActivateVerifyCode.INSTANCE, null); return kotlin.Unit.INSTANCE; }); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue4);
        }
        // The values passed here are the current ones from the three States, and the four
        // callbacks follow in the order they were built.
        PhoneNumberScreen.Content(companion, phoneNumber, booleanValue, value, function1, function12, function13, (Function0) rememberedValue4, composer, 6);
        // Runs on every recomposition, after the content. It labels this screen's own back stack
        // entry, `it`, even while another entry is current.
        NavBackStackEntry currentBackStackEntry = it;
        NavDestination destination = currentBackStackEntry != null ? currentBackStackEntry.getDestination() : null;
        // The label becomes the route's name.
        if (destination != null) {
            destination.setLabel(NorsavexNavigationScreens.ActivatePhoneNumber.INSTANCE.toString());
        }
        // Closes the trace section opened at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body for the phone number activation destination of the parking sub graph, run on
 * each composition of its back stack entry. Four view model flows are read as state. If the error
 * is an invalid or blacklisted phone number, an error dialog is composed first. The phone number
 * screen then gets the padding, the current number, the SMS-sent flag, the country and four
 * callbacks bound to the view model. The callbacks are remembered and rebuilt only when the view
 * model or navigation controller instance changes, and finally the entry's destination is
 * labelled.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;
import app.checkout.PhoneNumberScreen;
import iconpaths.IconHelper;
import nl.talririx.fmx.models.data.country.Country;
import ui.dialogs.DialogsKt;
import app.handlers.DispatchLambda;
import nl.talririx.parking.domain.model.Parking4411Error;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubGraphScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Source of every collected flow and the target of every callback below; a different instance
     * rebuilds all remembered callbacks.
     */
    public final ActivationViewModel viewModel;
    public final PaddingValues padding;
    public final NavHostController navController;

    public ParkingSubGraphScreen(ActivationViewModel activationViewModel, PaddingValues paddingValues, NavHostController navHostController) {
        this.viewModel = activationViewModel;
        this.padding = paddingValues;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The int returned here is the change-flag value passed to the trace call.
        int changedFlags = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1803149944, changedFlags, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:190)");
        }
        ActivationViewModel activationViewModel = this.viewModel;
        // Each of the four flows is read as Compose state, so a new emission recomposes this body.
        State stateCollectAsState = SnapshotStateKt.collectAsState(activationViewModel.phoneNumber, null, composer, 0, 1);
        State stateCollectAsState2 = SnapshotStateKt.collectAsState(activationViewModel.countryFlow, null, composer, 0, 1);
        State stateCollectAsState3 = SnapshotStateKt.collectAsState(activationViewModel.smsSentFlow, null, composer, 0, 1);
        State stateCollectAsState4 = SnapshotStateKt.collectAsState(activationViewModel.errorFlow, null, composer, 0, 1);
        // The dialog branch runs only for InvalidMSISDN or BlacklistedPhone. A null error fails
        // both instanceof checks, so it takes the empty group, as does any other error type.
        if ((stateCollectAsState4.getValue() == null || !(((Parking4411Error) stateCollectAsState4.getValue()) instanceof Parking4411Error.InvalidMSISDN)) && !(((Parking4411Error) stateCollectAsState4.getValue()) instanceof Parking4411Error.BlacklistedPhone)) {
            // The two branches use different group keys, so their slots stay apart when the screen
            // switches between showing and hiding the dialog.
            composer.startReplaceGroup(-483282502);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-483457714);
            Parking4411Error parking4411Error = (Parking4411Error) stateCollectAsState4.getValue();
            // The dismiss callback is rebuilt when the view model instance differs from the last
            // composition, so it does not call an earlier view model.
            boolean changed = composer.changedInstance(activationViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionDispatcher(activationViewModel, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            DialogsKt.ParkingErrorDialog(null, (kotlin.jvm.functions.Function0) rememberedValue, null, null, parking4411Error, composer, Parking4411Error.$stable << 18, 61);
            composer.endReplaceGroup();
        }
        // Applies the padding given at construction to the screen as a padding modifier.
        Modifier modifierPadding = PaddingKt.padding(Modifier.Companion, this.padding);
        String str = (String) stateCollectAsState.getValue();
        // Unboxing expects smsSentFlow to hold a Boolean.
        boolean smsSent = ((Boolean) stateCollectAsState3.getValue()).booleanValue();
        Country country2 = (Country) stateCollectAsState2.getValue();
        boolean changed2 = composer.changedInstance(activationViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new DispatchLambda(activationViewModel, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue2;
        boolean changed3 = composer.changedInstance(activationViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Writes each new phone number string into the view model's phone number state.
            rememberedValue3 = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) it -> {
                activationViewModel.getPhoneNumberState().setValue(it);
                return kotlin.Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue3;
        boolean changed4 = composer.changedInstance(activationViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new androidx.compose.runtime.o0_2(activationViewModel, 1);
            composer.updateRememberedValue(rememberedValue4);
        }
        kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) rememberedValue4;
        // Bitwise | is used instead of ||, so both changedInstance calls run every time, since
        // each reads its own slot. The back action is rebuilt if either instance has changed.
        boolean changed5 = composer.changedInstance(activationViewModel) | composer.changedInstance(this.navController);
        NavHostController navHostController = this.navController;
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new NavigateBackAction(activationViewModel, navHostController);
            composer.updateRememberedValue(rememberedValue5);
        }
        // The four callbacks are, in order, the DispatchLambda, the phone number setter, the
        // remembered o0_2 value and the back action.
        PhoneNumberScreen.Content(modifierPadding, str, smsSent, country2, function1, function12, function13, (kotlin.jvm.functions.Function0) rememberedValue5, composer, 0);
        // This runs on every recomposition and labels this screen's own back stack entry.
        // It does nothing when the entry is missing or has no destination.
        NavBackStackEntry currentBackStackEntry = navBackStackEntry;
        if (currentBackStackEntry != null) {
            NavDestination destination = currentBackStackEntry.getDestination();
            if (destination != null) {
                // The label is the string form of the ActivatePhoneNumber destination object.
                destination.setLabel(ParkingSubDestinations.ActivatePhoneNumber.INSTANCE.toString());
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Builds the EditNAWScreen destination. The typed invoke collects the PaymentMethodViewModel's
 * nawForm as State and derives one flag from five showCheck markers. It remembers six Function1
 * handlers and a LaunchFlowAction in a fixed order, each keyed on the view model and the State
 * holder. All of these go to EditNAWScreen, and its final callback is the LaunchFlowAction built
 * from the same context, nav controller and view models this class holds.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import app.parking.ui.ParkingStateUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.EditNAWScreenKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.navigation.lambdas.StreetUpdateLambda;
import app.main.ui.StateUpdateCallback;
import nl.talririx.fmx.models.data.country.Country;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;
import ui.address.NawuiState;

import java.util.ArrayList;

public final class NorsavexChecklistComposable implements Function4 {
    public final PaymentMethodViewModel stateHolder;
    public final Context context;
    public final NavHostController navController;
    public final ActivationViewModel viewModel;

    public NorsavexChecklistComposable(PaymentMethodViewModel viewModel, Context context, NavHostController navController, ActivationViewModel viewModel2) {
        this.stateHolder = viewModel;
        this.context = context;
        this.navController = navController;
        this.viewModel = viewModel2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the navigation-supplied arguments and delegates. An argument of the wrong type
        // fails at the cast.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry it, Composer composer, int i) {
        // Trace markers run only while Compose tracing is active and must stay paired around the
        // body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-96640622, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:294)");
        }
        PaymentMethodViewModel stateHolder = this.stateHolder;
        Context context = this.context;
        NavHostController navHostController = this.navController;
        ActivationViewModel activationViewModel = this.viewModel;
        // collectAsStateWithLifecycle turns nawForm into State that recomposes this body when the
        // form changes. Collection follows the lifecycle.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) stateHolder.nawForm, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
        Modifier.Companion companion = Modifier.Companion;
        // This snapshot of the form is what EditNAWScreen renders. The check below re-reads the
        // same State.
        NawuiState nawuiState = (NawuiState) collectAsStateWithLifecycle.getValue();
        Country[] countryArr = new Country[0];
        // A new mutable ArrayList of fourteen countries is built on every pass, in this order, and
        // EditNAWScreen receives it as its country list.
        ArrayList countries = kotlin.collections.CollectionsKt.arrayListOf(new Country[]{Country.Netherlands.INSTANCE, Country.Belgium.INSTANCE, Country.Germany.INSTANCE, Country.France.INSTANCE, Country.Austria.INSTANCE, Country.Switzerland.INSTANCE, Country.Luxembourg.INSTANCE, Country.Denmark.INSTANCE, Country.UnitedKingdom.INSTANCE, Country.Italy.INSTANCE, Country.Spain.INSTANCE, Country.Poland.INSTANCE, Country.Czech.INSTANCE, Country.Sweden.INSTANCE});
        kotlin.collections.CollectionsKt.addAll(countries, countryArr);
        // z is true only when all five showCheck flags are true. For example, with street, place,
        // zip code and first name checked but last name not, z stays false. && stops at the first
        // false flag.
        boolean z = false;
        if (((NawuiState) collectAsStateWithLifecycle.getValue()).streetShowCheck && ((NawuiState) collectAsStateWithLifecycle.getValue()).placeShowCheck && ((NawuiState) collectAsStateWithLifecycle.getValue()).zipCodeShowCheck && ((NawuiState) collectAsStateWithLifecycle.getValue()).firstNameShowCheck && ((NawuiState) collectAsStateWithLifecycle.getValue()).lastNameShowCheck) {
            z = true;
        }
        // Each handler is keyed on the stateHolder instance and on the State holder object, not on
        // its current value. Typing into the form therefore does not rebuild the handlers, which
        // are built with the State itself.
        boolean changedInstance = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new paymentmethod.FirstNameChangeHandler(stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        // The six remembered blocks must keep this order on every pass, because remembered slots
        // are read by position.
        boolean changedInstance2 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new StateUpdateCallback(1, stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function12 = (Function1) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new StreetUpdateLambda(stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 function13 = (Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new app.parking.ui.SheetStateHandler(0, stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 function14 = (Function1) rememberedValue4;
        boolean changedInstance5 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new app.parking.ui.PlaceChangeHandler(stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function1 function15 = (Function1) rememberedValue5;
        boolean changedInstance6 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new ParkingStateUpdater(0, stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function1 function16 = (Function1) rememberedValue6;
        // The launch action has more keys than the handlers. A change to the form State holder,
        // stateHolder, context, nav controller or ActivationViewModel rebuilds it.
        boolean changedInstance7 = composer.changedInstance(stateHolder) | composer.changed(collectAsStateWithLifecycle) | composer.changedInstance(context);
        boolean changedInstance8 = composer.changedInstance(navHostController);
        // The non-short-circuit | runs every changed check on each pass, so the composer reads its
        // slots in the same order.
        boolean changedInstance9 = composer.changedInstance(activationViewModel) | changedInstance7 | changedInstance8;
        Object rememberedValue7 = composer.rememberedValue();
        if (changedInstance9 || rememberedValue7 == Composer.Companion.getEmpty()) {
            LaunchFlowAction launchFlowAction = new LaunchFlowAction(context, navHostController, activationViewModel, stateHolder, collectAsStateWithLifecycle);
            composer.updateRememberedValue(launchFlowAction);
            rememberedValue7 = launchFlowAction;
        }
        // Argument order matters: Modifier.Companion, the form snapshot, z, the countries and the
        // six handlers in the order they were remembered, with the launch action last.
        EditNAWScreenKt.EditNAWScreen(companion, nawuiState, z, countries, function1, function12, function13, function14, function15, function16, (Function0) rememberedValue7, composer, 6, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

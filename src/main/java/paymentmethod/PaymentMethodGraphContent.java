/*
 * Renders the name-and-address edit screen for one destination of the payment-method graph. It
 * collects the view model's nawForm state with lifecycle awareness, derives whether the form is
 * valid, and builds seven callbacks, each remembered in the composition and rebuilt only when its
 * inputs change. State, a country list and the callbacks then go to EditNAWScreen. A side effect
 * set up first runs ActivateEditNawAction with the onBack function and the back-stack entry after
 * each successful composition.
 */
package paymentmethod;

import android.content.Context;

import app.parking.ui.PlaceChangeHandler;
import app.parking.ui.ParkingStateUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import app.parking.ui.SheetStateHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.checkout.EditNAWScreenKt;
import app.feature.payment.PaymentMethodViewModel;
import nl.talririx.fmx.models.data.country.Country;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;


import kotlin.Unit;

import ui.address.NawuiState;

public final class PaymentMethodGraphContent implements Function4 {
    public final Function1 $onBack;
    public final PaymentMethodViewModel $viewModel;
    public final NavHostController $navController;

    public PaymentMethodGraphContent(Function1 function1, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.$onBack = function1;
        this.$viewModel = paymentMethodViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // changed carries Compose's change flags and is only passed on to tracing here.
        int changed = (Integer) obj4;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1354827325, changed, -1,
                    "nl.talririx.fmx.composables.parking.payment_method.paymentMethodManagementGraph.<anonymous> (PaymentMethodManagementNavHost.kt:167)");
        }
        Function1 onBack = this.$onBack;
        // Bitwise OR instead of || makes both checks run every time; each changed call reads and
        // updates a slot, so short-circuiting would shift the slots later reads expect.
        boolean effectChanged = composer.changed(onBack) | composer.changedInstance(entry);
        Object backEffect = composer.rememberedValue();
        // The remembered slot is empty on first composition, so the effect object is created then
        // and again whenever onBack or entry is a different instance.
        if (effectChanged || backEffect == Composer.Companion.getEmpty()) {
            backEffect = new ActivateEditNawAction(onBack, entry);
            composer.updateRememberedValue(backEffect);
        }
        // SideEffect runs the remembered action after every successful composition, not only when
        // it was recreated.
        EffectsKt.SideEffect((Function0) backEffect, composer, 0);
        // The context feeds the submit callback below, and a different context instance forces
        // that callback to be rebuilt.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        PaymentMethodViewModel viewModel = this.$viewModel;
        // Collection of nawForm follows the composition's lifecycle; state.getValue reads its
        // latest value here and again when validity is computed.
        State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) viewModel.nawForm, (LifecycleOwner) null, (Lifecycle.State) null,
                (CoroutineContext) null, composer, 0, 7);
        NawuiState value = (NawuiState) state.getValue();
        Country[] extraCountries = new Country[0];
        // A new list of these fourteen countries, in this order, is built on every composition,
        // and appending the empty extraCountries array leaves it at fourteen.
        ArrayList list = CollectionsKt.arrayListOf(new Country[]{Country.Netherlands.INSTANCE, Country.Belgium.INSTANCE,
                Country.Germany.INSTANCE, Country.France.INSTANCE, Country.Luxembourg.INSTANCE,
                Country.Austria.INSTANCE, Country.Switzerland.INSTANCE, Country.Denmark.INSTANCE,
                Country.Spain.INSTANCE, Country.Italy.INSTANCE, Country.UnitedKingdom.INSTANCE,
                Country.Poland.INSTANCE, Country.Czech.INSTANCE, Country.Sweden.INSTANCE});
        CollectionsKt.addAll(list, extraCountries);
        // The form is valid only when every field is valid
        boolean formValid = ((NawuiState) state.getValue()).firstNameShowCheck && ((NawuiState) state.getValue()).lastNameShowCheck
                && ((NawuiState) state.getValue()).streetShowCheck && ((NawuiState) state.getValue()).zipCodeShowCheck
                && ((NawuiState) state.getValue()).placeShowCheck;
        // Each of the six field handlers follows one pattern: rebuild it when the view model
        // instance or the state object changes, else reuse the remembered one, so EditNAWScreen
        // gets stable callbacks across recompositions.
        boolean nameChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedName = composer.rememberedValue();
        if (nameChanged || rememberedName == Composer.Companion.getEmpty()) {
            rememberedName = new FirstNameChangeHandler(viewModel, state);
            composer.updateRememberedValue(rememberedName);
        }
        Function1 onNameChange = (Function1) rememberedName;
        boolean streetChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedStreet = composer.rememberedValue();
        if (streetChanged || rememberedStreet == Composer.Companion.getEmpty()) {
            rememberedStreet = new app.navigation.lambdas.LastNameUpdateLambda(0, viewModel, state);
            composer.updateRememberedValue(rememberedStreet);
        }
        Function1 onStreetChange = (Function1) rememberedStreet;
        boolean houseNumberChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedHouseNumber = composer.rememberedValue();
        if (houseNumberChanged || rememberedHouseNumber == Composer.Companion.getEmpty()) {
            rememberedHouseNumber = new app.navigation.lambdas.StreetUpdateLambda(viewModel, state);
            composer.updateRememberedValue(rememberedHouseNumber);
        }
        Function1 onHouseNumberChange = (Function1) rememberedHouseNumber;
        boolean postalCodeChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedPostalCode = composer.rememberedValue();
        if (postalCodeChanged || rememberedPostalCode == Composer.Companion.getEmpty()) {
            rememberedPostalCode = new SheetStateHandler(0, viewModel, state);
            composer.updateRememberedValue(rememberedPostalCode);
        }
        Function1 onPostalCodeChange = (Function1) rememberedPostalCode;
        boolean cityChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedCity = composer.rememberedValue();
        if (cityChanged || rememberedCity == Composer.Companion.getEmpty()) {
            rememberedCity = new PlaceChangeHandler(viewModel, state);
            composer.updateRememberedValue(rememberedCity);
        }
        Function1 onCityChange = (Function1) rememberedCity;
        boolean countryChanged = composer.changedInstance(viewModel) | composer.changed(state);
        Object rememberedCountry = composer.rememberedValue();
        if (countryChanged || rememberedCountry == Composer.Companion.getEmpty()) {
            rememberedCountry = new ParkingStateUpdater(0, viewModel, state);
            composer.updateRememberedValue(rememberedCountry);
        }
        Function1 onCountryChange = (Function1) rememberedCountry;
        // The submit callback depends on four inputs, adding context and navController to the view
        // model and state, so a change in any of them creates a new PaymentMethodLaunchCallback.
        boolean submitInputsChanged = composer.changedInstance(viewModel) | composer.changed(state) | composer.changedInstance(context);
        NavHostController navController = this.$navController;
        boolean submitChanged = submitInputsChanged | composer.changedInstance(navController);
        Object rememberedSubmit = composer.rememberedValue();
        if (submitChanged || rememberedSubmit == Composer.Companion.getEmpty()) {
            rememberedSubmit = new PaymentMethodLaunchCallback(context, navController, viewModel, state);
            composer.updateRememberedValue(rememberedSubmit);
        }
        // value and formValid both come from the same state within one composition, so the screen
        // and its validity flag describe the same form.
        EditNAWScreenKt.EditNAWScreen(null, value, formValid, list, onNameChange, onStreetChange, onHouseNumberChange,
                onPostalCodeChange, onCityChange, onCountryChange, (Function0) rememberedSubmit, composer, 0, 0, 1);
        // Ends the trace section only when tracing is running, pairing with the traceEventStart
        // call at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

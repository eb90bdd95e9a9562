/*
 * Composable content for a navigation destination that edits name and address details. It collects
 * the view model's nawForm flow as lifecycle-aware state and builds a fixed country list. It
 * computes one flag from five show-check fields. It then remembers six one-argument callbacks and
 * one no-argument action, all capturing the view model and the same State object, and passes
 * everything to EditNAWScreen. Each callback is rebuilt only when one of its keys changes. The
 * remember blocks read composer slots in sequence, so their order and count must stay fixed.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavHostController;

import app.checkout.EditNAWScreenKt;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.navigation.lambdas.LastNameUpdateLambda;
import app.navigation.lambdas.StreetUpdateLambda;
import app.main.ui.MainCallback;
import ui.address.NawuiState;
import nl.talririx.fmx.models.data.country.Country;
import route.reports.ReportActionHandler;
import route.reports.ReportCallback;
import norsavex.ui.CallbackLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;

/**
 * Dependencies captured when the destination is set up. Every composition of this lambda reuses
 * them, and they serve as keys for the remembered callbacks.
 */
public final class NorsavexMainScreen implements Function4 {
    public final ActivationViewModel launcher;
    public final Context                         context;
    public final PaymentMethodViewModel                         viewModel;
    public final NavHostController               navController;

    public NorsavexMainScreen(
            final PaymentMethodViewModel viewModel,
            final Context context,
            final NavHostController navController,
            final ActivationViewModel launcher
    ) {
        this.viewModel = viewModel;
        this.context = context;
        this.navController = navController;
        this.launcher = launcher;
    }


    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        // The composer arrives as the third argument and the change bitmask as the fourth; the
        // Compose runtime calls below need both.
        Composer composer = (Composer) o3;
        final int i = ((Number) o4).intValue();
        // Tracing starts and ends under the same check, so an opened trace section is always
        // closed before returning.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-681950117, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:704)");
        }
        // Default mask 7 leaves the lifecycle owner, minimum state and coroutine context at their
        // defaults: the local owner, STARTED and an empty context. Each new nawForm value
        // recomposes this lambda.
        final State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) this.viewModel.nawForm, (LifecycleOwner) null,
                (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
        // The form state passed to the screen. The flag check below reads the same State object.
        final NawuiState uiState = (NawuiState) state.getValue();
        final Country[] extraPalettes = new Country[0];
        // Fourteen countries, in the order the screen receives them. The list is not remembered,
        // so a new one is built on every recomposition.
        final ArrayList palettes = CollectionsKt.arrayListOf(
                new Country[]{Country.Netherlands.INSTANCE, Country.Belgium.INSTANCE, Country.Germany.INSTANCE, Country.France.INSTANCE, Country.Luxembourg.INSTANCE, Country.Austria.INSTANCE, Country.Switzerland.INSTANCE, Country.Denmark.INSTANCE, Country.Spain.INSTANCE, Country.Italy.INSTANCE, Country.UnitedKingdom.INSTANCE, Country.Poland.INSTANCE, Country.Czech.INSTANCE, Country.Sweden.INSTANCE}
        );
        CollectionsKt.addAll(palettes, extraPalettes);
        // True only when all five show-check flags are true. For example, if zipCodeShowCheck is
        // false the screen gets false even with the other four set; && stops at the first false
        // flag.
        final boolean allTrue = ((NawuiState) state.getValue()).streetShowCheck && ((NawuiState) state.getValue()).placeShowCheck && ((NawuiState) state.getValue()).zipCodeShowCheck && ((NawuiState) state.getValue()).firstNameShowCheck && ((NawuiState) state.getValue()).lastNameShowCheck;
        final PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel2 = this.viewModel;
        // The bitwise | makes every changed call run instead of stopping early. The composer
        // relies on each check being made to keep its recorded values in step.
        boolean changed = composer.changedInstance(paymentMethodViewModel) | composer.changed(state);
        // rememberedValue and updateRememberedValue work on the next slot in sequence. Reordering
        // or removing one of these blocks would hand a cached callback to the wrong parameter.
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // Captures the view model and the State object, so the handler reads the current form
            // when it fires rather than a value copied at build time.
            rememberedValue = new CallbackLambda(1, paymentMethodViewModel2, state);
            composer.updateRememberedValue(rememberedValue);
        }
        final Function1 function1 = (Function1) rememberedValue;
        final PaymentMethodViewModel paymentMethodViewModel3 = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel4 = this.viewModel;
        boolean changed2 = composer.changedInstance(paymentMethodViewModel3) | composer.changed(state);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Keyed on the same view model and State as the first callback, and passed as the
            // screen's second callback argument.
            rememberedValue2 = new LastNameUpdateLambda(paymentMethodViewModel4, state);
            composer.updateRememberedValue(rememberedValue2);
        }
        final Function1 function12 = (Function1) rememberedValue2;
        final PaymentMethodViewModel paymentMethodViewModel5 = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel6 = this.viewModel;
        boolean changed3 = composer.changedInstance(paymentMethodViewModel5) | composer.changed(state);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Same keys; the third callback argument.
            rememberedValue3 = new StreetUpdateLambda(paymentMethodViewModel6, state);
            composer.updateRememberedValue(rememberedValue3);
        }
        final Function1 function13 = (Function1) rememberedValue3;
        final PaymentMethodViewModel paymentMethodViewModel7 = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel8 = this.viewModel;
        boolean changed4 = composer.changedInstance(paymentMethodViewModel7) | composer.changed(state);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Same keys; the fourth callback argument.
            rememberedValue4 = new ReportCallback(1, paymentMethodViewModel8, state);
            composer.updateRememberedValue(rememberedValue4);
        }
        final Function1 function14 = (Function1) rememberedValue4;
        final PaymentMethodViewModel paymentMethodViewModel9 = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel10 = this.viewModel;
        boolean changed5 = composer.changedInstance(paymentMethodViewModel9) | composer.changed(state);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            // Same keys; the fifth callback argument.
            rememberedValue5 = new MainCallback(1, paymentMethodViewModel10, state);
            composer.updateRememberedValue(rememberedValue5);
        }
        final Function1 function15 = (Function1) rememberedValue5;
        final PaymentMethodViewModel paymentMethodViewModel11 = this.viewModel;
        final PaymentMethodViewModel paymentMethodViewModel12 = this.viewModel;
        boolean changed6 = composer.changedInstance(paymentMethodViewModel11) | composer.changed(state);
        Object rememberedValue6 = composer.rememberedValue();
        if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            // Same keys; the last one-argument callback passed to the screen.
            rememberedValue6 = new ReportActionHandler(2, paymentMethodViewModel12, state);
            composer.updateRememberedValue(rememberedValue6);
        }
        final Function1 function16 = (Function1) rememberedValue6;
        final Context context2 = this.context;
        final NavHostController navController2 = this.navController;
        final ActivationViewModel activationViewModel = this.launcher;
        final PaymentMethodViewModel paymentMethodViewModel13 = this.viewModel;
        // Evaluated left to right, in the order the composer expects these checks.
        boolean changedInstance = composer.changedInstance(paymentMethodViewModel13) | composer.changed(state) | composer.changedInstance(context2) | composer.changedInstance(navController2) | composer.changedInstance(activationViewModel);
        Object rememberedValue7 = composer.rememberedValue();
        // This action has five keys rather than two: swapping the context, nav controller or
        // launcher also rebuilds it, because NorsavexLaunchNavigation captures all of them.
        if (changedInstance || rememberedValue7 == Composer.Companion.getEmpty()) {
            rememberedValue7 = new NorsavexLaunchNavigation(context2, navController2, activationViewModel, paymentMethodViewModel13, state);
            composer.updateRememberedValue(rememberedValue7);
        }
        // The only no-argument action passed to the screen, and it comes after the six value
        // callbacks.
        final Function0 ok = (Function0) rememberedValue7;
        // Modifier.Companion is the empty modifier. The positional order of the callbacks must
        // match EditNAWScreen's parameter list.
        EditNAWScreenKt.EditNAWScreen(
                Modifier.Companion,
                uiState,
                allTrue,
                palettes,
                function1,
                function12,
                function13,
                function14,
                function15,
                function16,
                ok,
                composer,
                6,
                0,
                0
        );
        // Closes the trace section opened at the start, only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The result is Unit; the useful effect is the UI emitted through the composer.
        return Unit.INSTANCE;
    }
}

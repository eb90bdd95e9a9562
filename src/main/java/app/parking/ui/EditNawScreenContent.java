/*
 * Navigation-graph content for the NAW edit screen. It is invoked with the animated scope, back
 * stack entry, Composer and changed flags. It collects the view model's nawForm StateFlow as
 * lifecycle-aware Compose state and passes its current value to EditNAWScreen. It also builds a
 * fixed country list, computes whether all five field checks are shown, and remembers six field
 * callbacks plus one final action callback. Each callback is built from the view model and the
 * state delegate.
 */
package app.parking.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import app.navigation.lambdas.LastNameUpdateLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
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
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;
import ui.address.NawuiState;

import java.util.ArrayList;

public final class EditNawScreenContent implements Function4 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navHostController;

    public EditNawScreenContent(PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.viewModel = paymentMethodViewModel;
        this.navHostController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four untyped Function4 arguments are cast in a fixed order: scope, back stack entry,
        // Composer, then the changed Integer.
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        // IconHelper.unboxInt yields the changed flags from the Integer. It is also given the
        // scope and the entry together with their parameter names.
        int $changed = IconHelper.unboxInt((Integer) obj4, composable, "$this$composable", it, "it");
        // Trace markers are emitted only while a trace is recording. This start is matched by the
        // end after EditNAWScreen.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(284425994, $changed, -1, "nl.talririx.fmx.composables.parking.parkingSubGraph.<anonymous> (ParkingSubGraph.kt:305)");
        }
        // The Android Context comes from LocalContext and is later used as a remember key for the
        // final callback.
        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        // Collection uses the default lifecycle owner and settings. The State object itself, not
        // just its value, is handed to every callback below and is used as a remember key;
        // formState holds the value for this composition.
        State formState$delegate = FlowExtKt.collectAsStateWithLifecycle((StateFlow) paymentMethodViewModel.nawForm, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 0, 7);
        NawuiState formState = (NawuiState) formState$delegate.getValue();
        // Fourteen countries in fixed order, with Netherlands first. The addAll that follows
        // passes an empty array and leaves the list unchanged.
        ArrayList list = CollectionsKt.arrayListOf(new Country[]{Country.Netherlands.INSTANCE, Country.Belgium.INSTANCE, Country.Germany.INSTANCE, Country.France.INSTANCE, Country.Luxembourg.INSTANCE, Country.Austria.INSTANCE, Country.Switzerland.INSTANCE, Country.Denmark.INSTANCE, Country.Spain.INSTANCE, Country.Italy.INSTANCE, Country.UnitedKingdom.INSTANCE, Country.Poland.INSTANCE, Country.Czech.INSTANCE, Country.Sweden.INSTANCE});
        CollectionsKt.addAll(list, new Country[0]);
        // True only when all five ShowCheck flags (street, place, zip code, first name, last name)
        // are set; a single false flag, such as zipCodeShowCheck, makes it false.
        boolean z = ((NawuiState) formState$delegate.getValue()).streetShowCheck && ((NawuiState) formState$delegate.getValue()).placeShowCheck && ((NawuiState) formState$delegate.getValue()).zipCodeShowCheck && ((NawuiState) formState$delegate.getValue()).firstNameShowCheck && ((NawuiState) formState$delegate.getValue()).lastNameShowCheck;
        // The bitwise | makes both checks run every time. Compose records each checked value in
        // its slot table, so short-circuiting would skip a slot on some passes and misalign later
        // reads.
        boolean changed = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        // Each remember block reads the next slot in sequence. The seven blocks must keep their
        // order and must not be made conditional.
        Object rememberedValue$iv = $composer.rememberedValue();
        // A new callback is built when the view model instance or the state object changed, or on
        // the first composition when the slot is empty; otherwise the stored instance is reused.
        if (changed || rememberedValue$iv == Composer.Companion.getEmpty()) {
            rememberedValue$iv = new paymentmethod.FirstNameChangeHandler(paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv);
        }
        Function1 function1 = (Function1) rememberedValue$iv;
        boolean changed2 = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        Object rememberedValue$iv2 = $composer.rememberedValue();
        if (changed2 || rememberedValue$iv2 == Composer.Companion.getEmpty()) {
            rememberedValue$iv2 = new LastNameUpdateLambda(paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv2);
        }
        Function1 function12 = (Function1) rememberedValue$iv2;
        boolean changed3 = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        Object rememberedValue$iv3 = $composer.rememberedValue();
        if (changed3 || rememberedValue$iv3 == Composer.Companion.getEmpty()) {
            rememberedValue$iv3 = new app.navigation.lambdas.StreetUpdateLambda(paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv3);
        }
        Function1 function13 = (Function1) rememberedValue$iv3;
        boolean changed4 = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        Object rememberedValue$iv4 = $composer.rememberedValue();
        if (changed4 || rememberedValue$iv4 == Composer.Companion.getEmpty()) {
            // SheetStateHandler and ParkingStateUpdater take a leading 0 as their first
            // constructor argument; the other field callbacks take only the view model and the
            // state.
            rememberedValue$iv4 = new SheetStateHandler(0, paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv4);
        }
        Function1 function14 = (Function1) rememberedValue$iv4;
        boolean changed5 = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        Object rememberedValue$iv5 = $composer.rememberedValue();
        if (changed5 || rememberedValue$iv5 == Composer.Companion.getEmpty()) {
            rememberedValue$iv5 = new PlaceChangeHandler(paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv5);
        }
        Function1 function15 = (Function1) rememberedValue$iv5;
        boolean changed6 = $composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate);
        Object rememberedValue$iv6 = $composer.rememberedValue();
        if (changed6 || rememberedValue$iv6 == Composer.Companion.getEmpty()) {
            rememberedValue$iv6 = new ParkingStateUpdater(0, paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv6);
        }
        Function1 function16 = (Function1) rememberedValue$iv6;
        // This last callback is built with the Context and the NavHostController as well. It
        // therefore also keys on both, and a new controller or context rebuilds it.
        boolean changedInstance = ((($composer.changedInstance(paymentMethodViewModel) | $composer.changed(formState$delegate)) | $composer.changedInstance(context)) | $composer.changedInstance(this.navHostController));
        NavHostController navHostController = this.navHostController;
        Object rememberedValue$iv7 = $composer.rememberedValue();
        if (changedInstance || rememberedValue$iv7 == Composer.Companion.getEmpty()) {
            rememberedValue$iv7 = new LaunchNavigationEffect(context, navHostController, paymentMethodViewModel, formState$delegate);
            $composer.updateRememberedValue(rememberedValue$iv7);
        }
        // The arguments go in this order: a null first parameter, the current form value, the
        // all-checks flag, the countries, the six field callbacks in the order they were
        // remembered, then the final action.
        EditNAWScreenKt.EditNAWScreen(null, formState, z, list, function1, function12, function13, function14, function15, function16, (Function0) rememberedValue$iv7, $composer, 0, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

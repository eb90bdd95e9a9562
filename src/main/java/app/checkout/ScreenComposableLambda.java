/*
 * Each branch asks the composer whether to run and brackets its work with a trace event when
 * tracing is on; otherwise it skips to the group end. Callbacks are built only on the first
 * composition and stored in the composer's remembered slots, so the same instances come back on
 * every later run. NorsavexComposableSingletons wraps branch 0 under key 919580822, which matches
 * its trace key. The telveMex branch also keeps a navigation controller through
 * rememberNavController.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.window.embedding.e0_2;

import app.feature.payment.LicensePlateViewModel;
import app.parking.ui.ParkingUiLambda;
import app.parking.ui.NorsavexRouteFactory;
import app.pricing2.TelveMexScreenKt;
import app.pricing2.StateConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import datastore.ListUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

/**
 * Holds two composable bodies chosen by id. Id 0 renders SelectLicensePlateScreen with eleven
 * sample plates. In that list, ids 4 to 10 share the text AB-123-D and differ only in id. Any
 * other id renders telveMexScreen for ProType.Pro with its own nav controller.
 */
public final class ScreenComposableLambda implements Function2 {
    /**
     * Fixed at construction: 0 picks the plate list branch and every other value picks the
     * telveMex branch.
     */
    public final int id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (id){

            case 0:{

                Composer composer = (Composer) composerArg;
                int integer = (Integer) changedArg;

                // With changed 6, 6 & 3 is 2, so the first argument is false, and 6 & 1 is 0, so
                // nothing forces the run; the composer may then skip. With changed 0, the first
                // argument is true and the body runs.
                if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(919580822, integer, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$SelectLicensePlate4411ScreenKt.lambda$919580822.<anonymous> (SelectLicensePlate4411Screen.kt:335)");
                    }

                    // Five remembered slots are read in a fixed order and matched by position.
                    // Inserting or moving one would make each read return another's stored
                    // callback.
                    Object rememberedPlate = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedPlate == companion.getEmpty()) {
                        // CarScreenHost with 0 serves as the plate selection callback and must
                        // implement Function1 for the cast below.
                        rememberedPlate = new CarScreenHost(0);
                        composer.updateRememberedValue(rememberedPlate);
                    }
                    Function1 onPlateSelected = (Function1) rememberedPlate;

                    // preview state with a long list of sample license plates
                    MutableStateFlow state = StateFlowKt.MutableStateFlow(new LicensePlateViewModel.LicensePlateUiState(
                            2,
                            ListUtils.k(new LicensePlateViewModel.LicensePlateItem[]{
                                    new LicensePlateViewModel.LicensePlateItem("1", "AB-123-C", 0, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("2", "AB-456-C", 0, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("3", "AB-789-C", 0, false, true, null),
                                    new LicensePlateViewModel.LicensePlateItem("4", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("5", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("6", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("7", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("8", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("9", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("10", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("11", "AB-456-D", 0, true, false, null)
                            })

                    ));

                    // The eleven-item state above is not remembered, so a fresh MutableStateFlow
                    // is created each time this branch executes.
                    Object rememberedConfirm = composer.rememberedValue();
                    if (rememberedConfirm == companion.getEmpty()) {
                        // e0_2, ParkingUiLambda, DeviceLambda and NorsavexRouteFactory fill the
                        // confirm, dismiss, add and back positions. Each must implement the
                        // function type it is cast to, or a ClassCastException is thrown.
                        rememberedConfirm = new e0_2(2);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;

                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == companion.getEmpty()) {
                        rememberedDismiss = new ParkingUiLambda(1);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 onDismiss = (Function1) rememberedDismiss;

                    Object rememberedAdd = composer.rememberedValue();
                    if (rememberedAdd == companion.getEmpty()) {
                        rememberedAdd = new DeviceLambda(0);
                        composer.updateRememberedValue(rememberedAdd);
                    }
                    Function1 onAddPlate = (Function1) rememberedAdd;

                    Object rememberedBack = composer.rememberedValue();
                    if (rememberedBack == companion.getEmpty()) {
                        rememberedBack = new NorsavexRouteFactory(2);
                        composer.updateRememberedValue(rememberedBack);
                    }

                    // The argument layout and the constant flags 114844080 and 33 are the same as
                    // in NorsavexComposableLambda id 0, so the two bodies differ only in their
                    // callbacks and plate list.
                    LicensePlateScreensKt.SelectLicensePlateScreen(
                            null,
                            true,
                            onPlateSelected,
                            state,
                            onConfirm,
                            false,
                            onDismiss,
                            onAddPlate,
                            (Function0) rememberedBack,
                            composer,
                            114844080,
                            33);

                    // Ends the trace event opened for branch 0.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default:{

                Composer composer = (Composer) composerArg;
                int integer = (Integer) changedArg;

                // Same skip rule as branch 0; the body below runs only when the composer allows
                // it.
                if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1129151048, integer, -1, "nl.talririx.pro.presentation.pricing.ComposableSingletons$TelveMexScreenKt.lambda$-1129151048.<anonymous> (TelveMexScreen.kt:294)");
                    }

                    // The screen is always shown for the Pro type here; the type is fixed, not
                    // read from state.
                    ProType.Pro proType = ProType.Pro.INSTANCE;
                    // rememberNavController with no extra navigators keeps one controller across
                    // recompositions of this branch.
                    NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);

                    // Remember order matters here too: the select callback slot is read before the
                    // consumer slot.
                    Object rememberedSelect = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedSelect == companion.getEmpty()) {
                        rememberedSelect = new CarScreenHost(1);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;

                    Object rememberedConsumer = composer.rememberedValue();
                    if (rememberedConsumer == companion.getEmpty()) {
                        // StateConsumer must implement Function1 for the cast in the call below.
                        rememberedConsumer = new StateConsumer();
                        composer.updateRememberedValue(rememberedConsumer);
                    }

                    // Passes the null modifier, true, the two callbacks, the controller, the Pro
                    // type and false by position. 200112 and 65 are the flag masks and stay as
                    // given.
                    TelveMexScreenKt.telveMexScreen(

                            null,

                            true,
                            onSelect,
                          (Function1) rememberedConsumer,

                            controller,

                            proType,
                            false,
                            composer,
                            200112, 65
                    );

                    // Closes the trace for the telveMex branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

        }


    }

    /**
     * Stores the branch id that invoke reads.
     */
    public ScreenComposableLambda(int i){
        this.id = i;
    }
}

/*
 * Provides two composable bodies selected by id. Id 0 renders SelectLicensePlateScreen over a
 * fixed five-plate state, with callbacks that are remembered once and reused. Any other id renders
 * a centered scaling text from the compare_subscriptions string. Both branches ask the composer
 * whether to execute, open a trace event when tracing is on, emit, and close the trace; otherwise
 * they skip to the group end. NorsavexComposableSingletons wraps id 0 under the key -512534784,
 * the same key its trace event uses.
 */
package app.checkout;

import androidx.compose.material.xb_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;

import app.feature.payment.LicensePlateViewModel;

import app.ui2.ThemeHelper;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import colors.ContentColor;

import composables.texts.TextsKt;

import datastore.ListUtils;

import language.LanguageStringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import theme3.AppTypography;
import theme3.FMXTheme;

import kotlin.Unit;

public final class NorsavexComposableLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 selects the plate screen and every other value selects the
     * text branch.
     */
    public final int id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (id){
            case 0:{

                Composer composer = (Composer) composerArg;
                int integer = (Integer) changedArg;

                if (composer.shouldExecute((integer & 3) != 2, integer & 1)) {


                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-512534784, integer, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$SelectLicensePlate4411ScreenKt.lambda$-512534784.<anonymous> (SelectLicensePlate4411Screen.kt:279)");
                    }

                    // The five remembered slots are read in call order and matched by position.
                    // Reordering them would hand each callback the value stored for another.
                    Object rememberedPlate = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // getEmpty marks a slot that is not filled yet. Only then is the callback
                    // built and stored, so later recompositions reuse the same instance and the
                    // screen receives stable callbacks.
                    if (rememberedPlate == companion.getEmpty()) {
                        // Plate selection in this preview is a lambda that ignores its argument
                        // and returns Unit.
                        rememberedPlate = (Function1<Boolean, kotlin.Unit>) selected -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedPlate);
                    }
                    Function1 onPlateSelected = (Function1) rememberedPlate;

                    // preview state with sample license plates
                    MutableStateFlow state = StateFlowKt.MutableStateFlow(new LicensePlateViewModel.LicensePlateUiState(
                            2,

                            ListUtils.k(new LicensePlateViewModel.LicensePlateItem[]{
                                    new LicensePlateViewModel.LicensePlateItem("1", "AB-123-C", 0, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("2", "AB-456-C", 0, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("3", "AB-789-C", 0, false, true, null),
                                    new LicensePlateViewModel.LicensePlateItem("4", "AB-123-D", 1, true, false, null),
                                    new LicensePlateViewModel.LicensePlateItem("5", "AB-456-D", 0, true, false, null)
                            })
                    ));

                    // The state above is not remembered, so a new MutableStateFlow with items "1"
                    // to "5" is created each time this branch executes.
                    Object rememberedConfirm = composer.rememberedValue();
                    if (rememberedConfirm == companion.getEmpty()) {
                        // Confirm uses NavigationDestinationProvider with id 0, whose invoke only
                        // returns Unit.
                        rememberedConfirm = new NavigationDestinationProvider(0);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;

                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == companion.getEmpty()) {
                        // ReportListLayout and ExportTripsViewModel must implement Function1, and
                        // xb_2 must implement Function0, or the casts throw ClassCastException.
                        rememberedDismiss = new ReportListLayout(0);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 onDismiss = (Function1) rememberedDismiss;

                    Object rememberedAdd = composer.rememberedValue();
                    if (rememberedAdd == companion.getEmpty()) {
                        rememberedAdd = new ExportTripsViewModel();
                        composer.updateRememberedValue(rememberedAdd);
                    }
                    Function1 onAddPlate = (Function1) rememberedAdd;

                    Object rememberedBack = composer.rememberedValue();
                    if (rememberedBack == companion.getEmpty()) {
                        rememberedBack = new xb_2(2);
                        composer.updateRememberedValue(rememberedBack);
                    }

                    // Argument positions match NorsavexScreenWrapper's call. The modifier is null,
                    // true sits where that class has enabled, and false sits where it has
                    // isLoading. The last two ints fill the changed and default positions as fixed
                    // constants.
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
                            114844080, 33
                    );



                    // Closes the trace event opened at the top of this branch; start and end must
                    // stay paired.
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

                // Uses the same skip test as branch 0, written as a conditional expression.
                if (composer.shouldExecute((integer & 3) == 2 ? false : true, integer & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(249587810, integer, -1, "nl.talririx.pro.presentation.pricing.ComposableSingletons$TelveMexScreenKt.lambda$249587810.<anonymous> (TelveMexScreen.kt:260)");
                    }

                    String text = LanguageStringsKt.stringResourceLocale(R.string.compare_subscriptions, composer, 0);
                    FontFamily fontFamily = AppTypography.interFontFamily;
                    // titleSmall is applied to the typography read from FMXTheme with this
                    // composer, so the style follows the active theme.
                    TextStyle style = AppTypography.titleSmall(FMXTheme.getTypography(composer, 0));
                    // The center alignment is passed boxed through TextAlign.box_impl in the call
                    // below.
                    int center = TextAlign.Companion.getCenter_e0LSkKk();

                    // Passes the text, two colors read with this composer, a 1 in the fourth
                    // position, the boxed alignment and the style. Nulls, zero longs and false
                    // fill the remaining slots. The last three ints are flag masks and are kept as
                    // they are.
                    TextsKt.ScalingText(
                            null,
                            text,
                            ContentColor.getColor(composer, 0),
                            1,
                            ThemeHelper.currentTextColor(composer, 0),


                            null,
                            null,
                            0L,
                            TextAlign.box_impl(center),
                            0L,
                            false,
                            style,
                            0L,
                            composer,
                            3072,
                            0,
                            23521
                    );



                            // Ends the trace started for this branch.
                            if (ComposerKt.isTraceInProgress()){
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
     * Fixes the id at construction; invoke switches on it on every call.
     */
    public NorsavexComposableLambda(int i){
        this.id = i;
    }
}

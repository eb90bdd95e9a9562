/*
 * Dispatches on a type fixed at construction, and each branch runs only when the composer's skip
 * check passes. Each branch is wrapped in trace events while tracing is on. Branch 0 caches six
 * callbacks in successive remembered slots, then calls SettingsWarningsMaximumSpeed with newly
 * built constant states and the flag false. The other branch makes one call to hotspotExtraDetails
 * with fixed arguments and remembers nothing itself. Both branches return Unit, and a skipped pass
 * leaves the previous output in place.
 */
package app.composables2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.incident.screens.EmptyUnitAction;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

import galsafen.ExtraReportDetailsViewsKt;

import settings.warnings.WarningsSettingsViewModel.MaximumSpeedWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;
import nl.talririx.models.enums.SignalScreens;

// Composable singleton lambdas: type 0 shows the maximum speed warnings settings
// with fixed state, any other type shows an extra report details view.
public final class ComposableSingletonLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set once by the constructor; only 0 selects the settings screen, and every other value,
     * negatives included, selects the details view.
     */
    public final int type;

    public ComposableSingletonLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (type) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer is
                // able to skip; a skipped pass goes to skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                297062044, changed, -1,
                                "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsMaximumSpeedKt.lambda$297062044.<anonymous> (SettingsWarningsMaximumSpeed.kt:205)");
                    }

                    Composer.Companion companion = Composer.Companion;
                    Object header;
                    // Slots are read in call order: Empty on the first pass means the object is
                    // created and stored, and later passes return that same object. All six blocks
                    // must keep their order for the casts below to match.
                    Object it = composer.rememberedValue();
                    if (it == companion.getEmpty()) {
                        // Two separate no-op Function2 lambdas fill the header and action
                        // positions; each has its own slot, so they stay distinct instances.
                        header = (kotlin.jvm.functions.Function2<SignalScreens, Boolean, kotlin.Unit>) (screen, enabled) -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(header);
                    } else header = it;

                    Object content;
                    Object it2 = composer.rememberedValue();
                    if (it2 == companion.getEmpty()) {
                        content = new UnusedArgsCallback();
                        composer.updateRememberedValue(content);
                    } else content = it2;

                    Object onAction;
                    Object it3 = composer.rememberedValue();
                    if (it3 == companion.getEmpty()) {
                        onAction = (kotlin.jvm.functions.Function2<SignalScreens, Boolean, kotlin.Unit>) (screen, enabled) -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(onAction);
                    } else onAction = it3;

                    Object onDismiss;
                    Object it4 = composer.rememberedValue();
                    if (it4 == companion.getEmpty()) {
                        onDismiss = new EmptyUnitAction(1);
                        composer.updateRememberedValue(onDismiss);
                    } else onDismiss = it4;

                    Object onClose;
                    Object it5 = composer.rememberedValue();
                    if (it5 == companion.getEmpty()) {
                        onClose = new ConstantUnitSupplier();
                        composer.updateRememberedValue(onClose);
                    } else onClose = it5;

                    Object onBack;
                    Object it6 = composer.rememberedValue();
                    if (it6 == companion.getEmpty()) {
                        // A null NavController is remembered as well. After the first pass the
                        // slot holds null, which is not Empty, so later passes read null back
                        // without storing again. The slot still counts in the order.
                        onBack = (androidx.navigation.NavController) null;
                        composer.updateRememberedValue(onBack);
                    } else onBack = it6;

                    // The two state objects and the false flag are created on every executed pass;
                    // only the callback objects are cached across recompositions.
                    SettingsWarningsMaximumSpeedKt.SettingsWarningsMaximumSpeed(
                            null,
                            (kotlin.jvm.functions.Function2) header,
                            (kotlin.jvm.functions.Function3) content,
                            (kotlin.jvm.functions.Function2) onAction,
                            (kotlin.jvm.functions.Function0) onDismiss,
                            (kotlin.jvm.functions.Function0) onClose,
                            (androidx.navigation.NavController) onBack,
                            new MaximumSpeedWarningUIState(false, 0, AlertSignalTypes.DEFAULT),
                            new WarningsSettingsUIState(false),
                            false,
                            composer,
                            0x301B6DB0,
                            1);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any type other than 0 lands here.
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                533576039, changed, -1,
                                "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$533576039.<anonymous> (ExtraReportDetailsViews.kt:584)");
                    }
                    // This branch remembers no callbacks of its own before the call.
                    ExtraReportDetailsViewsKt.hotspotExtraDetails(8, null, composer, 0x30, 1);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    // A skipped pass keeps the details view from the previous pass.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

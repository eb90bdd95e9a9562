/*
 * Renders SettingsWarningsBorder for a border crossing warning with fixed data. It does this only
 * when the composer decides to run the body. Each run first gives the service locator an
 * environment instance read from the local context, then builds a constant warning state. It then
 * caches six callback objects in successive remembered slots and passes them, with that state and
 * the flag false, to the screen. The callbacks are created once and reused on later
 * recompositions, but the warning state is built again on every run. BorderWarningsOnComposable
 * follows the same path but passes true and different callback objects.
 */
package app.composables2;

import bledevices.ui.EmptyAction;
import bledevices.ui.LambdaKindSwitch;
import bledevices.ui.NavTransitionCallback;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import alerts.AppEnvironment;

import app.analytics.ServiceLocatorKt;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ActivateDeviceDirections implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // The first argument is false only when the low two bits of changed equal 2 (for example 6
        // & 3 = 2), and shouldExecute weighs that against the composer's own state; a false result
        // leads to skipToGroupEnd below.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1238900164, changed, -1,
                        "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsBorderKt.lambda$-1238900164.<anonymous> (SettingsWarningsBorder.kt:251)");
            }

            // consume reads LocalContext at the point where this lambda is composed, so the
            // context belongs to the enclosing composition.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Runs on every executed pass and before the screen call, so SettingsWarningsBorder is
            // always composed after the locator has been given this instance.
            ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));

            // Built fresh on each executed pass rather than remembered; the number argument is
            // passed through as written.
            BasicWarningUIState warning = new BasicWarningUIState(
                    SignalScreens.BORDER_CROSSING, AlertSignalTypes.DEFAULT, 26);

            Composer.Companion companion = Composer.Companion;
            Object onOpenPicker;
            // rememberedValue reads the next slot in order, and Empty means the slot has never
            // been written. So the first pass creates and stores the object, and later passes get
            // the same instance back. The six blocks must keep this order, because each cast in
            // the call below expects the object its own block stored.
            Object it = composer.rememberedValue();
            if (it == companion.getEmpty()) {
                onOpenPicker = new UnusedScreensHandler();
                composer.updateRememberedValue(onOpenPicker);
            } else onOpenPicker = it;

            Object onScreensChange;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                onScreensChange = new UnusedScreensTypesHandler();
                composer.updateRememberedValue(onScreensChange);
            } else onScreensChange = it2;

            Object onSwitchChange;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                onSwitchChange = new LambdaKindSwitch(2);
                composer.updateRememberedValue(onSwitchChange);
            } else onSwitchChange = it3;

            Object onBack;
            Object it4 = composer.rememberedValue();
            if (it4 == companion.getEmpty()) {
                onBack = new EmptyAction(1);
                composer.updateRememberedValue(onBack);
            } else onBack = it4;

            Object onOpenWebsite;
            Object it5 = composer.rememberedValue();
            if (it5 == companion.getEmpty()) {
                onOpenWebsite = new NavTransitionCallback(2);
                composer.updateRememberedValue(onOpenWebsite);
            } else onOpenWebsite = it5;

            Object signalHandler;
            Object it6 = composer.rememberedValue();
            if (it6 == companion.getEmpty()) {
                signalHandler = new androidx.compose.material.c2_2(3);
                composer.updateRememberedValue(signalHandler);
            } else signalHandler = it6;

            // The callbacks are cast to the function arities the screen declares, next to the null
            // first argument, the false flag and the warning state.
            SettingsWarningsBorderKt.SettingsWarningsBorder(
                    null,
                    (kotlin.jvm.functions.Function2) onOpenPicker,
                    (kotlin.jvm.functions.Function3) onScreensChange,
                    (kotlin.jvm.functions.Function1) onSwitchChange,
                    (kotlin.jvm.functions.Function0) onBack,
                    (kotlin.jvm.functions.Function1) onOpenWebsite,
                    (kotlin.jvm.functions.Function1) signalHandler,
                    false,
                    warning,
                    composer,
                    0xDB6DB0,
                    1);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            // When skipping, no callbacks are read or created and the output from the previous
            // pass stays in place.
            composer.skipToGroupEnd();
        }
        // Both branches return Unit, which is the value a Kotlin Function2 with no result hands
        // back.
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composes SettingsWarningsBorder with a constant border crossing warning state and the flag true,
 * as a fixed sample of the screen. When the composer runs the body, it sets the service locator's
 * configuration from the local context and builds the state. It then remembers six callback
 * objects in a fixed slot order and makes the call. On recomposition the same callback instances
 * come back from their slots, while the state object is created again. Skipped passes leave the
 * previous output unchanged.
 */
package app.composables2;

import android.content.Context;

import androidx.compose.foundation.text.e3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import alerts.AppEnvironment;

import app.analytics.ServiceLocatorKt;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;
import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class BorderWarningsOnComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // The low two bits of changed equal 2 only when the caller reports no change (6 & 3 = 2);
        // in that case shouldExecute may skip, otherwise the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        274655219, changed, -1,
                        "nl.talririx.fmx.composables.settings.warnings.other.ComposableSingletons$SettingsWarningsBorderKt.lambda$274655219.<anonymous> (SettingsWarningsBorder.kt:275)");
            }

            // The context comes from the LocalContext of the enclosing composition.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Done before the screen call on each executed pass, so the screen always runs after
            // the locator holds this environment instance.
            ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));

            BasicWarningUIState warning = new BasicWarningUIState(
                    SignalScreens.BORDER_CROSSING, AlertSignalTypes.DEFAULT, 26);

            // One companion is reused to compare each remembered slot with the Empty marker.
            Composer.Companion companion = Composer.Companion;
            Object onOpenPicker;
            // A slot that still holds Empty belongs to the first composition: the callback is
            // created and stored, and later passes reuse that stored instance. The six slots are
            // read positionally, so reordering these blocks would hand a callback to the wrong
            // cast.
            Object it = composer.rememberedValue();
            if (it == companion.getEmpty()) {
                onOpenPicker = new NoOpSignalHandler();
                composer.updateRememberedValue(onOpenPicker);
            } else onOpenPicker = it;

            Object onScreensChange;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                onScreensChange = new SwitchItemContent(0);
                composer.updateRememberedValue(onScreensChange);
            } else onScreensChange = it2;

            Object onSwitchChange;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                onSwitchChange = new e3_2(1);
                composer.updateRememberedValue(onSwitchChange);
            } else onSwitchChange = it3;

            Object onBack;
            Object it4 = composer.rememberedValue();
            if (it4 == companion.getEmpty()) {
                onBack = new UnitLambda(0);
                composer.updateRememberedValue(onBack);
            } else onBack = it4;

            Object onOpenWebsite;
            Object it5 = composer.rememberedValue();
            if (it5 == companion.getEmpty()) {
                onOpenWebsite = new NavigationAction(0);
                composer.updateRememberedValue(onOpenWebsite);
            } else onOpenWebsite = it5;

            Object signalHandler;
            Object it6 = composer.rememberedValue();
            if (it6 == companion.getEmpty()) {
                signalHandler = new BooleanIgnoringCallback();
                composer.updateRememberedValue(signalHandler);
            } else signalHandler = it6;

            // The flag true and the callback objects are what set this call apart from
            // ActivateDeviceDirections; the state and the null first argument are the same.
            SettingsWarningsBorderKt.SettingsWarningsBorder(
                    null,
                    (kotlin.jvm.functions.Function2) onOpenPicker,
                    (kotlin.jvm.functions.Function3) onScreensChange,
                    (kotlin.jvm.functions.Function1) onSwitchChange,
                    (kotlin.jvm.functions.Function0) onBack,
                    (kotlin.jvm.functions.Function1) onOpenWebsite,
                    (kotlin.jvm.functions.Function1) signalHandler,
                    true,
                    warning,
                    composer,
                    0xDB6DB0,
                    1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is created or called when skipping; the composer jumps past this group and
            // keeps its earlier content.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composable body that shows the emergency vehicle warnings screen with a fixed SAFETY_VEHICLES
 * state, a default settings state and a final boolean of true. If the composer says the group must
 * run, it sets a configuration manager for the current context, remembers five callbacks in a
 * fixed order, and passes them with the fresh state objects to EmergencyVehicleWarnings. Otherwise
 * it skips to the end of the group.
 */
package app.incident.screens;

import android.content.Context;

import alerts.AppEnvironment;
import androidx.compose.material3.te_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.analytics.ServiceLocatorKt;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;

public final class SafetyWarningContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With intValue 2, the low two bits equal 2, so false is passed and an unchanged call can
        // be skipped. With 0, 1 or 3, true is passed and the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-343318764, intValue, -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsEmergencyVehicleKt.lambda$-343318764.<anonymous> (SettingsWarningsEmergencyVehicle.kt:190)");
            }
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Done on each executed pass, before the remembered callbacks are read.
            ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty means the slot has no stored value yet, so each object is built only on the
            // first composition. The five slots are positional, so reordering these blocks would
            // hand back the wrong objects.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new IgnoreScreenToggle();
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new IconLambda(0);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new androidx.compose.foundation.text.o0_2(1);
                composer.updateRememberedValue(rememberedValue3);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new te_2(1);
                composer.updateRememberedValue(rememberedValue4);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new VolumeSwitchLambda(0);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The state objects are rebuilt on every pass, and the trailing integer arguments are
            // passed through unchanged.
            EmergencyVehicleWarningsKt.EmergencyVehicleWarnings(null, function2, function3, function1, action, (kotlin.jvm.functions.Function1) rememberedValue5, new BasicWarningUIState(SignalScreens.SAFETY_VEHICLES, null, 58), new WarningsSettingsUIState(false), true, composer, 100887984, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the content emitted on the previous pass in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Renders SettingsWarningsSpeedCam with fixed sample input: a default UI state, placeholder
 * callbacks and no modifier. When Compose reports unchanged input and allows skipping, it skips
 * the whole group instead. When it does execute, it takes eight lambda objects, each created once
 * and kept in the composition, and passes them with the state to the screen.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.compose.defaults.ScaffoldContentLambda;
import app.compose.defaults.ScaffoldEmptyLambda;
import app.compose.defaults.ScaffoldTitleLambda;
import app.flow.FlowLambda;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import nl.talririx.fmcore.models.enums.AlertSignalTypes;

public final class SettingsWarningsSpeedCamPreview implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The test (i & 3) != 2 tells shouldExecute whether the changed flags mark the input as
        // possibly changed, and i & 1 is passed along as the flag that can force execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The trace start and end calls run only while a trace is in progress, and they must
            // stay paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-15576455, i, -1, "nl.talririx.fmx.composables.settings.warnings.preventfines.ComposableSingletons$SettingsWarningsSpeedCamKt.lambda$-15576455.<anonymous> (SettingsWarningsSpeedCam.kt:180)");
            }
            // The sample state is built from the DEFAULT alert type and the given second argument.
            // It is rebuilt on every execution, unlike the remembered lambdas below.
            WarningsSettingsViewModel.SpeedCamWarningUIState speedCamWarningUIState = new WarningsSettingsViewModel.SpeedCamWarningUIState(AlertSignalTypes.DEFAULT, 14);
            // Each rememberedValue call reads the next slot in order, so these eight reads must
            // keep this sequence. Moving one would hand a stored lambda to the wrong cast on
            // recomposition.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty means this slot is being filled for the first time, so the object is created
            // and stored and later passes reuse the same instance.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ScaffoldContentLambda(1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 function2 = (Function2) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new FlowLambda(1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function22 = (Function2) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ScaffoldTitleLambda(1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function2 function23 = (Function2) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new NoOpSignalHandler();
                composer.updateRememberedValue(rememberedValue4);
            }
            Function3 function3 = (Function3) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new ScaffoldEmptyLambda(1);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function2 function24 = (Function2) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == companion.getEmpty()) {
                rememberedValue6 = new Settings2Composable(0);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function0 function0 = (Function0) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == companion.getEmpty()) {
                rememberedValue7 = new SettingsWarningsInACI2(0);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function1 function1 = (Function1) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == companion.getEmpty()) {
                rememberedValue8 = new SettingsWarningsInACI1(0);
                composer.updateRememberedValue(rememberedValue8);
            }
            // The null leaves the modifier to the callee, and the integers after the composer are
            // the change and default flags for this call.
            SettingsWarningsSpeedCamKt.SettingsWarningsSpeedCam(null, function2, function22, function23, function3, function24, function0, function1, (Function1) rememberedValue8, speedCamWarningUIState, false, composer, 115043760, 6, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output of this group unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

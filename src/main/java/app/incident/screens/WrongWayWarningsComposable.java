/*
 * Renders the wrong-way warnings settings screen with fixed states and remembered callbacks. When
 * the composer decides to skip, the group is skipped. Otherwise five callback objects are created
 * once, kept in the composer's remembered slots and passed with preset UI states to
 * SettingsWarningsWrongWay. The class stores no fields, so all state lives in the composer.
 */
package app.incident.screens;

import androidx.compose.foundation.gestures.SwitchAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.internal.SwitchCallback;
import bledevices.ui.LambdaKindSwitch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel;

public final class WrongWayWarningsComposable implements Function2 {
    public WrongWayWarningsComposable() {
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low two bits equal to 2 pass false, so the composer may skip. A mask of 1 gives 1 & 3 =
        // 1, passing (true, 1) and running the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-497897313, intValue, -1, "com.example.app.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsWrongWayKt.lambda$-497897313.<anonymous> (SettingsWarningsWrongWay.kt:176)");
            }
            // Five positional remembered slots follow; reordering, adding or removing one shifts
            // which stored object each read returns on recomposition.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ScreenStateSaverAdapter(0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 function2 = (Function2) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new SignalScreenNoOpLambda();
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function22 = (Function2) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new SwitchCallback(1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function1 = (Function1) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new SwitchAction(1);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 function0 = (Function0) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new LambdaKindSwitch(1);
                composer.updateRememberedValue(rememberedValue5);
            }
            // Null modifier with defaults mask 1 leaves the first parameter at its default; the
            // wrong-way state is (true, true), the settings state (false) and the trailing flag
            // false.
            SettingsWarningsWrongWayKt.SettingsWarningsWrongWay((Modifier) null, function2, function22, function1, function0, (Function1) rememberedValue5, new WarningsSettingsViewModel.WrongWayWarningUIState(true, true), new WarningsSettingsViewModel.WarningsSettingsUIState(false), false, composer, 100887984, 1);
            // Ends the trace started before the remembered reads.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping reuses the previously composed content of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

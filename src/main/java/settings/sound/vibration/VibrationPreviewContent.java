/*
 * Composable lambda body that renders SettingsSoundVibration for a preview, using a default
 * SoundUIState, a null modifier and four callbacks kept in remembered slots. It skips when the
 * flags allow, and it wraps the work in trace events when tracing is on.
 */
package settings.sound.vibration;

import androidx.compose.foundation.text.selection.m2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.cits2.LoggerSupplier;
import app.dropdown.SemanticsLambda;

import composables.settings.sound.SoundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VibrationPreviewContent implements Function2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int i2 = ((Integer) arg1).intValue();
        // Flags whose low two bits equal 2 pass false, which lets shouldExecute skip the body
        // through skipToGroupEnd.
        if ($composer.shouldExecute((i2 & 3) != 2, 1 & i2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-580474506, i2, -1, "nl.talririx.fmx.composables.settings.sound.vibration.ComposableSingletons$SettingsSoundVibrationKt.lambda$-580474506.<anonymous> (SettingsSoundVibration.kt:162)");
            }
            // A fresh default state is built on every run; only the callbacks are remembered.
            SoundViewModel.SoundUIState soundUIState = new SoundViewModel.SoundUIState(false, false, false, null, null, null, null, null, null, false, null, null, false, null, 32767);
            Object remembered = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A value of Composer.Empty means the slot has not been filled yet, so the callback is
            // created and stored once, and later runs get the same object back.
            if (remembered == companion.getEmpty()) {
                remembered = new NoopBooleanHandler();
                $composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            Object remembered2 = $composer.rememberedValue();
            if (remembered2 == companion.getEmpty()) {
                remembered2 = new SemanticsLambda(1);
                $composer.updateRememberedValue(remembered2);
            }
            Function1 function12 = (Function1) remembered2;
            // The four rememberedValue reads must stay in this order, because the composer hands
            // out remembered slots by their position within the group.
            Object remembered3 = $composer.rememberedValue();
            if (remembered3 == companion.getEmpty()) {
                remembered3 = new m2_2(1);
                $composer.updateRememberedValue(remembered3);
            }
            Function0 function0 = (Function0) remembered3;
            Object remembered4 = $composer.rememberedValue();
            if (remembered4 == companion.getEmpty()) {
                remembered4 = new LoggerSupplier(1);
                $composer.updateRememberedValue(remembered4);
            }
            // The callbacks fill the same positions that VibrationSettingsContent replays: two
            // Function1 values, then two Function0 values, then the state.
            SettingsSoundVibrationKt.SettingsSoundVibration(null, function1, function12, function0, (Function0) remembered4, soundUIState, $composer, 28080);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

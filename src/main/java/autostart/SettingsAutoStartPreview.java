/*
 * Preview body that draws SettingsAutoStartContent with a state built from 0 and placeholder
 * callbacks. Each callback is created on the first composition and kept in the composer's slot
 * table, so recompositions pass the same instances. The whole body is skipped when the composer
 * reports nothing changed.
 */
package autostart;

import androidx.compose.material.s2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.parking.ui.ParkingNavTransition;

public final class SettingsAutoStartPreview implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 0 and 1 of changed decide skipping as in the other composable bodies: (changed & 3)
        // == 2 without the force bit skips the group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-206883294, changed, -1, "nl.talririx.fmx.composables.settings.autostart.ComposableSingletons$SettingsAutoStartKt.lambda$-206883294.<anonymous> (SettingsAutoStart.kt:185)");
            }
            // The state is built fresh on each run; only the callbacks below are remembered.
            AutoStartViewModel.AutoStartState previewState = new AutoStartViewModel.AutoStartState(0);
            // rememberedValue returns the next slot in order, so the six reads must keep their
            // order on every composition. Empty means the slot was never filled, and
            // updateRememberedValue stores the new lambda there.
            Object enableLambda = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (enableLambda == companion.getEmpty()) {
                // Placeholder that ignores its Boolean and returns Unit.
                enableLambda = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) enabled -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(enableLambda);
            }
            kotlin.jvm.functions.Function1 onEnable = (kotlin.jvm.functions.Function1) enableLambda;
            Object closeLambda = composer.rememberedValue();
            if (closeLambda == companion.getEmpty()) {
                closeLambda = new ParkingNavTransition(1);
                composer.updateRememberedValue(closeLambda);
            }
            kotlin.jvm.functions.Function1 onClose = (kotlin.jvm.functions.Function1) closeLambda;
            Object openLambda = composer.rememberedValue();
            if (openLambda == companion.getEmpty()) {
                openLambda = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) enabled -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(openLambda);
            }
            kotlin.jvm.functions.Function1 onOpen = (kotlin.jvm.functions.Function1) openLambda;
            Object toggleLambda = composer.rememberedValue();
            if (toggleLambda == companion.getEmpty()) {
                toggleLambda = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) enabled -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(toggleLambda);
            }
            kotlin.jvm.functions.Function1 onToggle = (kotlin.jvm.functions.Function1) toggleLambda;
            Object selectLambda = composer.rememberedValue();
            if (selectLambda == companion.getEmpty()) {
                selectLambda = new s2_2(5);
                composer.updateRememberedValue(selectLambda);
            }
            kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) selectLambda;
            Object dismissLambda = composer.rememberedValue();
            if (dismissLambda == companion.getEmpty()) {
                dismissLambda = new androidx.compose.material3.internal.y(2);
                composer.updateRememberedValue(dismissLambda);
            }
            // Callbacks are passed in the order they were remembered, the sixth cast to Function0,
            // followed by the preview state and false.
            SettingsAutoStartKt.SettingsAutoStartContent(null, onEnable, onClose, onOpen, onToggle, onSelect, (kotlin.jvm.functions.Function0) dismissLambda, previewState, false, composer, 1797552, 257);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

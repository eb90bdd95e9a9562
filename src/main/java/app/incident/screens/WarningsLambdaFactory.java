/*
 * Two-argument lambda whose role is picked by kind. Kind 0 is a composable body that renders
 * SettingsWarningsWrongWay with sample inputs: five callbacks held in remembered slots, a
 * WrongWayWarningUIState with both flags true, and a ToggleUIState with false. Any other kind
 * works as a Dp calculation that yields a fixed value. The arguments are cast to the types the
 * chosen kind expects, so callers must pass a Composer and an Integer for kind 0 and two Dp values
 * otherwise.
 */
package app.incident.screens;

import androidx.compose.material.d2_2;
import androidx.compose.material3.internal.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.internal.j;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class WarningsLambdaFactory implements Function2 {
    public final int kind;

    public WarningsLambdaFactory(int kind3) {
        this.kind = kind3;
    }

    @Override
    public final Object invoke(Object ignored, Object changed) {

        switch (kind) {
            case 0:
                Composer composer = (Composer) ignored;
                // Unboxes the Integer flags; a null or non-Integer value fails here.
                int changedFlags = (int) changed;
                // When bits 0 and 1 equal 2, nothing changed, so the composer may skip the body
                // and jump to the group end.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1715260084, changedFlags, -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsWrongWayKt.lambda$1715260084.<anonymous> (SettingsWarningsWrongWay.kt:193)");
                    }
                    // Five remembered slots are read in a fixed order. The first composition finds
                    // Empty in each and stores a new callback, and later ones reuse it. Adding or
                    // reordering slots would shift which object each cast receives.
                    Object gone = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (gone == companion.getEmpty()) {
                        gone = new d2_2(1);
                        composer.updateRememberedValue(gone);
                    }
                    Function2 onSoundChange = (Function2) gone;
                    gone = composer.rememberedValue();
                    if (gone == companion.getEmpty()) {
                        gone = new IgnoreScreenChange();
                        composer.updateRememberedValue(gone);
                    }
                    Function2 onScreenToggle = (Function2) gone;
                    gone = composer.rememberedValue();
                    if (gone == companion.getEmpty()) {
                        gone = new k(1);
                        composer.updateRememberedValue(gone);
                    }
                    Function1 onStateChange = (Function1) gone;
                    gone = composer.rememberedValue();
                    if (gone == companion.getEmpty()) {
                        gone = new EmptyAction3();
                        composer.updateRememberedValue(gone);
                    }
                    Function0 onDismiss = (Function0) gone;
                    gone = composer.rememberedValue();
                    if (gone == companion.getEmpty()) {
                        gone = new j(1);
                        composer.updateRememberedValue(gone);
                    }
                    // Both state objects are built again on each run rather than remembered; the
                    // modifier argument is null.
                    SettingsWarningsWrongWayKt.SettingsWarningsWrongWay(null, onSoundChange, onScreenToggle, onStateChange, onDismiss, (Function1) gone, new WarningsSettingsViewModel.WrongWayWarningUIState(true, true), new WarningsSettingsViewModel.ToggleUIState(false),
                            true, composer, 100887984, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                // Both arguments are ignored; the result is always 92 dp.
                Dp dp = (Dp) ignored;
                Dp newValue = (Dp) changed;

                return Dp.box_impl(Dp.constructor_impl(92));
        }
    }
}

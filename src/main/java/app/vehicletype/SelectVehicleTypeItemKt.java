/*
 * Composable row for a vehicle type: a ThemedCheckableItem with a title that animates in when
 * selected, a subtitle slot and a remembered toggle callback. It folds per-argument change checks
 * into dirty, skips the body when nothing changed, and on exit registers
 * SelectVehicleTypeItemContent so the row can be recomposed alone.
 */
package app.vehicletype;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import ui.listitem.CheckableItemsKt;

import kotlin.jvm.functions.Function1;

public final class SelectVehicleTypeItemKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SelectVehicleTypeItem(Modifier modifier, String title, String subtitle, String label, boolean selected, Function1 onSelected, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-373632618);
        // Collect which arguments changed since the last composition.
        int dirty;
        // Each argument has its own bits in changed; when the caller left them empty, the composer
        // is asked, and the higher code marks a change (modifier 4, title 32) while the lower one
        // marks none (2, 16).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(selected) ? 16384 : 8192;
        }

        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 131072 : 65536;
        }

        // With every argument unchanged, dirty holds 2|16|128|1024|8192|65536 = 74898 and bit 0 is
        // clear, so the test is false and the composer may skip; any changed argument or bit 0
        // makes it true.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-373632618, dirty, -1, "nl.talririx.design_lib.composables.vehicleype.SelectVehicleTypeItem (SelectVehicleTypeItem.kt:22)");
            }

            ComposableLambda labelContent = ComposableLambdaKt.rememberComposableLambda(-870280529, true, new VehicleTypeLabelContent(selected, title), composer, 54);
            kotlin.jvm.functions.Function3 subtitleContent = new VehicleTypeLabel(subtitle).getContent();
            // The remembered callback is rebuilt when onSelected or selected changed.
            int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object callback = composer.rememberedValue();
            if (invalid != 0 || callback == Composer.Companion.getEmpty()) {
                callback = new ToggleCallback(onSelected, selected);
                composer.updateRememberedValue(callback);
            }

            // The last flag word moves the modifier, label and selected bits of dirty to the
            // positions ThemedCheckableItem uses for those parameters.
            CheckableItemsKt.ThemedCheckableItem(modifier, label, 0L, (kotlin.jvm.functions.Function2) labelContent, subtitleContent, null, selected, null, null, 0L, (Function1) callback, composer, dirty & 0xe | 0x6c00 | dirty >> 6 & 0x70 | dirty << 9 & 0x1c00000, 0, 3940);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // When a scope comes back, the restart lambda is stored with the caller's original changed
        // flags rather than dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectVehicleTypeItemContent(modifier, title, subtitle, label, selected, onSelected, changed));
        }

    }
}

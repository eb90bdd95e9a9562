/*
 * Composable body that shows the attribution bottom sheet while visibleState holds true and emits
 * an empty group otherwise. The sheet gets Modifier.Companion, the SheetState passed in and a
 * Function0 callback. That callback is a MainActionLambda built with the activity and kind 0. It
 * is cached in the composer and rebuilt only when the activity instance changes.
 */
package app.main.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.bottomsheet.OsmAttributionBottomSheetKt;

import nl.talririx.fmx.activities.main.MainActivity;

public final class AttributionContent implements Function2 {
    public final MainActivity activity;
    public final SheetState sheetState;
    public final MutableState visibleState;

    public AttributionContent(SheetState sheetState, MutableState mutableState, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.sheetState = sheetState;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = MainActivity.TAG_NONE;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1931751265, intValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpAttributionView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1011)");
            }
            // The value is unboxed directly, so visibleState must hold a Boolean; a null would
            // throw NullPointerException here.
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                // Each branch opens its own replace group with a distinct key. Switching between
                // shown and hidden therefore replaces the sheet's slots instead of reusing them.
                composer.startReplaceGroup(-535091218);
                Modifier.Companion companion = Modifier.Companion;
                boolean changedInstance = composer.changedInstance(this.activity);
                MainActivity mainActivity = this.activity;
                Object rememberedValue = composer.rememberedValue();
                // The callback is reused across recompositions. It is created on first
                // composition, while the slot is still Empty, and again when a different activity
                // instance arrives, so it never captures a stale activity.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MainActionLambda(mainActivity, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                OsmAttributionBottomSheetKt.OsmAttributionBottomSheet(companion, (Function0) rememberedValue, this.sheetState, composer, 6);
                composer.endReplaceGroup();
            } else {
                // The hidden branch still opens and closes a group, which keeps the group
                // structure balanced in both states.
                composer.startReplaceGroup(-534794269);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

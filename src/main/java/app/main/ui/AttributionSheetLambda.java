/*
 * Composable body for an attribution bottom sheet. It remembers a modal sheet state that skips the
 * partially expanded position. It launches an effect keyed on the current visibility flag to drive
 * that sheet, then renders the sheet content under a replaced LocalDensity. The sheet state and
 * the shown MutableState go to both the effect and the content, so both work on the same sheet and
 * the same flag.
 */
package app.main.ui;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.valsaza.ProvidedDensityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

public final class AttributionSheetLambda implements Function2 {

    /**
     * Its Boolean value is read on each composition and keys the LaunchedEffect below, so a change
     * restarts the effect.
     */
    public final State visibleState;

    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Given to both the effect and the content, so the two share one flag.
     */
    public final MutableState shownState;

    public final MainActivity activity;

    public AttributionSheetLambda(State state, kotlinx.coroutines.CoroutineScope scope, MutableState mutableState, MainActivity mainActivity) {
        this.visibleState = state;
        this.scope = scope;
        this.shownState = mutableState;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MainActivity.TAG_NONE;
        // Runs the body unless the composer may skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(964733919, intValue, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpAttributionView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:989)");
            }
            MainActivity mainActivity = this.activity;
            // The first argument true makes the sheet skip its partially expanded position. The
            // state is remembered across recompositions.
            SheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            State state = this.visibleState;
            boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            MutableState mutableState = this.shownState;
            // The effect lambda is rebuilt when any captured input changes. Using | instead of ||
            // makes every changed call run, so each input is compared and stored in its slot.
            boolean changed = composer.changed(state) | composer.changedInstance(scope) | composer.changed(mutableState) | composer.changed(rememberModalBottomSheetState);
            Object rememberedValue = composer.rememberedValue();
            // Empty means nothing has been stored yet, as on the first composition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AttributionSheetEffect(scope, state, rememberModalBottomSheetState, mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on the visibility value: when it flips, the running effect is cancelled and
            // the stored lambda starts again.
            EffectsKt.LaunchedEffect(Boolean.valueOf(booleanValue), (Function2) rememberedValue, composer, 0);
            // The content is wrapped in a provider that replaces LocalDensity with a value the
            // helper builds from the current density and 1.0f.
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, CompositionLocalsKt.getLocalDensity()), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1931751265, true, new AttributionContent(rememberModalBottomSheetState, mutableState, mainActivity), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that drives a modal bottom sheet from showSheetState. It remembers a SheetState
 * that skips the partially expanded stop. A LaunchedEffect keyed on the current Boolean runs a
 * SheetToggleCoroutine given the scope, that State, the SheetState and sheetVisible. The visible
 * content, TestMeisterViewLambda, sits under a CompositionLocalProvider that rebinds LocalDensity
 * to the helper-derived density. It shares the same SheetState and flag, so the effect and the
 * content act on one sheet.
 */
package app.main.ui;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.fmx.activities.main.MainActivity;

public final class TestMeisterSheetContent implements Function2 {
    public final CoroutineScope scope;
    public final State showSheetState;
    public final MainActivity activity;
    public final MutableState sheetVisible;

    public TestMeisterSheetContent(State state, CoroutineScope coroutineScope, MutableState mutableState, MainActivity mainActivity) {
        this.showSheetState = state;
        this.scope = coroutineScope;
        this.sheetVisible = mutableState;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = MainActivity.TAG_NONE;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1896614604, intValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setupTestMeisterView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1702)");
            }
            // Passing true skips the partially expanded stop. The state lives in the composition,
            // so one SheetState survives recompositions.
            SheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            State state = this.showSheetState;
            Boolean boolValue = (Boolean) state.getValue();
            // getClass() throws NullPointerException at once if the State holds null, before the
            // value is used as an effect key.
            boolValue.getClass();
            // The effect block is rebuilt whenever the State, scope, flag or SheetState changes,
            // so it never runs with a stale capture.
            boolean changed = composer.changed(state) | composer.changedInstance(this.scope);
            MutableState mutableState = this.sheetVisible;
            boolean changed2 = changed | composer.changed(mutableState) | composer.changed(rememberModalBottomSheetState);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SheetToggleCoroutine(this.scope, state, rememberModalBottomSheetState, mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            // LaunchedEffect cancels its running block and starts it again only when boolValue
            // changes, for example from false to true. Recompositions with an equal value leave
            // the running block alone.
            EffectsKt.LaunchedEffect(boolValue, (Function2) rememberedValue, composer, 0);
            ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
            // The content lambda is remembered by the composer and receives the same SheetState
            // and sheetVisible that the effect above controls.
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, localDensity), (Function2) ComposableLambdaKt.rememberComposableLambda(1666203532, true, new TestMeisterViewLambda(rememberModalBottomSheetState, this.sheetVisible, this.activity), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

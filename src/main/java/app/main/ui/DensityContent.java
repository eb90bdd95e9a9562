/*
 * Compose content for the main content view. It collects the view model's back-pressed state, then
 * re-provides LocalDensity through ProvidedDensityHelper with a factor of 1.0. Inside that
 * provider it renders AnimatedVisibilityContent, which receives the collected state.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.fmx.activities.main.MainActivity;

public final class DensityContent implements kotlin.jvm.functions.Function2 {
    public DensityContent(MainActivity activity) {
    	this.activity = activity;
    }
	public final MainActivity activity;
	@Override
	public final Object invoke(Object p1, Object p2) {
		int changed;
        Composer composer = (Composer)p1;
        // The body runs only when an input changed or bit 0 of changed forces a run. When the low
        // two bits are 2 and bit 0 is clear, the composer may jump to the group end.
        if (composer.shouldExecute(((changed = (Integer)p2) & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(23796750, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1935)");
            }
            // collectAsState subscribes to backPressedState. The State object itself, not a
            // snapshot of its value, is handed to the child, so the child reads the current value
            // whenever it composes.
            State state = SnapshotStateKt.collectAsState(activity.getViewModel().backPressedState, null, composer, 0, 1);
            // The current density is read with consume before it is replaced, so the provided
            // value is derived from the surrounding composition's density.
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, CompositionLocalsKt.getLocalDensity()), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1158213454, true, new AnimatedVisibilityContent(state), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
	}
}

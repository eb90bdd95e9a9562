/*
 * Compose content for the top app area. It re-provides LocalDensity through ProvidedDensityHelper
 * with a factor of 1.0, and inside that provider renders a TopAppContentLambda built from the
 * activity and three states.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.fmx.activities.main.MainActivity;

public final class TopAppContent implements kotlin.jvm.functions.Function2 {
    public TopAppContent(State first, State second, MainActivity activity, State third) {
    	this.first = first;
    	this.second = second;
    	this.activity = activity;
    	this.third = third;
    }
	public final MainActivity activity;
	/**
	 * The three states are passed on unchanged, in the order first, second, activity, third, as
	 * the TopAppContentLambda constructor takes them.
	 */
	public final State first, second, third;
	@Override
	public final Object invoke(Object p1, Object p2) {
		int changed;
        Composer composer = (Composer)p1;
        // The body runs only when an input changed or bit 0 forces a run. For example, changed = 2
        // lets the composer skip to the group end.
        if (composer.shouldExecute(((changed = (Integer)p2) & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97961480, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setupTopAppContent.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:871)");
            }
            // The density is consumed from the surrounding composition before it is replaced, and
            // ProvidedValue.$stable is OR-ed with 48 into the provider's flags.
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, CompositionLocalsKt.getLocalDensity()), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(993270472, true, new TopAppContentLambda(first, second, activity, third), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
	}
}

/*
 * Composable body that collects the map view model's state and renders LongPressCallOut with 24 dp
 * padding. The callback it passes is tied to the fragment. The current MapState goes to
 * LongPressCallOut on every composition. A new callback is made only when the fragment instance
 * changes, so recompositions do not hand LongPressCallOut a new function each time.
 */
package map;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.destinations.LongPressCallOutKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final MapFragment this$0;

    public ScreenContentLambda(MapFragment mapFragment) {
        this.this$0 = mapFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1831532599, intValue, -1, "nl.talririx.fmx.fragments.map.MapFragment.onViewCreated.<anonymous>.<anonymous> (MapFragment.kt:597)");
            }
            MapFragment mapFragment = this.this$0;
            // Collection follows the composition's lifecycle owner, so by default it stops while
            // the lifecycle is below STARTED and resumes afterwards.
            State stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) mapFragment.getMapViewModel().stateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24));
            MapViewModel.MapState mapState = (MapViewModel.MapState) stateCollectAsStateWithLifecycle.getValue();
            boolean zChangedInstance = composer.changedInstance(mapFragment);
            Object objRememberedValue = composer.rememberedValue();
            // Composer.Companion.getEmpty marks a slot that has never been filled, so the first
            // composition always creates and stores the callback.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new androidx.compose.foundation.layout.LongPressRouteLambda(mapFragment, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            LongPressCallOutKt.LongPressCallOut(modifier, null, mapState, (Function1) objRememberedValue, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

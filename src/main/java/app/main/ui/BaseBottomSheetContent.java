/*
 * Composes the live speed widget for the main activity's bottom sheet. On each run it collects six
 * view-model StateFlows as lifecycle-aware Compose state and folds three of them into one
 * visibility flag. It then passes that flag, the other values, a remembered graphics-layer
 * modifier and a remembered click handler to LiveSpeedComposables.liveSpeed. Reading these states
 * during composition subscribes this group, so a change in any of the flows recomposes it.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.fuel2.GpsConnection;
import app.parking.ui.ParkingUiLambda;
import app.rendavo.LiveSpeedComposables;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Composable content of the base bottom sheet of {@link MainActivity}.
 */
public final class BaseBottomSheetContent implements Function2 {

    /**
     * Supplies the view model whose flows are read, and is the target of the click handler; it
     * also keys that handler's cache.
     */
    public final MainActivity activity;

    public BaseBottomSheetContent(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Compose calls this with the composer and the changed flags. When the flags report unchanged
     * parameters and skipping is allowed, shouldExecute returns false and the earlier output is
     * kept.
     */
    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int xor = ((Integer) b).intValue();
        if (composer.shouldExecute((xor & 3) != 2, xor & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-304560944, xor, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpBaseBottomsheetViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1232)");
            }
            // The default mask 7 lets the three null arguments take their defaults, so each flow
            // is collected as long as the composition's lifecycle owner allows.
            State highlightOn = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().highlightOn,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            State localizedInfo = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().infoVisible,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            State toReplace = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().replaceVisible,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            State body = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().bodyVisible,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            State state = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().sheetActive,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            State feeState = FlowExtKt.collectAsStateWithLifecycle(
                    (StateFlow) activity.getViewModel().feeSheetState,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null,
                    composer, 0, 7);

            // The layer block is created only on the first composition, while the slot still holds
            // the Empty marker, and is reused after that. The modifier therefore keeps the same
            // instance across recompositions.
            Object rememberedLayer = composer.rememberedValue();
            if (rememberedLayer == Composer.Companion.getEmpty()) {
                rememberedLayer = new ParkingUiLambda(2);
                composer.updateRememberedValue(rememberedLayer);
            }
            Modifier graphicsLayer = GraphicsLayerModifierKt.graphicsLayer(
                    Modifier.Companion,
                    (Function1) rememberedLayer
            );

            boolean sheetActive = (Boolean) state.getValue();
            // Content shows when info or replace is visible and the body is visible. With info
            // true, replace false and body true the result is true; the same values with body
            // false give false.
            boolean contentVisible = ((Boolean) localizedInfo.getValue() || (Boolean) toReplace.getValue())
                    && (Boolean) body.getValue();
            boolean highlighted = (Boolean) highlightOn.getValue();
            GpsConnection sheetState = (GpsConnection) feeState.getValue();

            // The click lambda is rebuilt whenever the activity instance differs from the
            // remembered one, so opening the HUD never runs on a stale activity.
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedClick = composer.rememberedValue();
            if (activityChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = (Function0<Unit>) () -> { activity.startHud(nl.talririx.features.hud.views.activities.HUDActivity.OpenReason.MANUAL); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedClick);
            }

            // The trailing 28 sets bits 2, 3 and 4 of the default mask (4 + 8 + 16), which lines
            // up with the three null arguments.
            LiveSpeedComposables.liveSpeed(
                    graphicsLayer,
                    (Function0) rememberedClick,
                    null,
                    null,
                    null,
                    contentVisible,
                    sheetActive,
                    highlighted,
                    sheetState,
                    composer,
                    6,
                    28
            );

            // Closes the trace section opened above; both calls run only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the previous output when Compose decided this group need not run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

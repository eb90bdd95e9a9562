/*
 * A coroutine body that, when anchorState is true, rebuilds the pixel anchor map for Collapsed and
 * Expanded and hands it to the draggable state. It reads anchorState, draggableState and
 * expandedOffset only when it runs, so it uses their current values. It never suspends and
 * finishes in one step, returning Unit.
 */
package app.jalnelio;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import java.util.Map;

import app.draggable.AnchoredDraggableState2;
import app.draggable.AnchorsBuilder;
import app.draggable.DraggableAnchors2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "nl.talririx.design_lib.composables.layouts.DragToExpandBoxKt$DragToExpandBox$2$1$1$1$1", f = "DragToExpandBox.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DragToExpandAnchorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> anchorState;
    public final State<AnchoredDraggableState2<DragBoxState>> draggableState;
    public final Density density;
    public final float collapsedOffset;
    public final MutableState<Dp> expandedOffset;

    public DragToExpandAnchorEffect(MutableState<Boolean> anchorState, State<AnchoredDraggableState2<DragBoxState>> draggableState, Density density, float collapsedOffset, MutableState<Dp> expandedOffset, Continuation<? super DragToExpandAnchorEffect> continuation2) {
        super(2, (Continuation) continuation2);
        this.anchorState = anchorState;
        this.draggableState = draggableState;
        this.density = density;
        this.collapsedOffset = collapsedOffset;
        this.expandedOffset = expandedOffset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh copy holding the same captured values and the new continuation.
        return (Continuation<Unit>) (Continuation) new DragToExpandAnchorEffect(this.anchorState, this.draggableState, this.density, this.collapsedOffset, this.expandedOffset, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body right away with Unit as the resume value.
        return ((DragToExpandAnchorEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rebuilds the collapsed/expanded anchors and retargets the state to the closest one.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // While the flag is false the anchors are left as they are.
        if (this.anchorState.getValue().booleanValue()) {
            AnchoredDraggableState2 state = this.draggableState.getValue();
            AnchorsBuilder anchorsBuilder = new AnchorsBuilder<>();
            DragBoxState.Collapsed collapsed = DragBoxState.Collapsed.INSTANCE;
            Density density = this.density;
            // The fixed collapsed Dp offset is converted with the captured density.
            Float collapsedPx = density.toPx_0680j_4(this.collapsedOffset);
            Map anchors = anchorsBuilder.anchors;
            anchors.put(collapsed, collapsedPx);
            // The expanded offset is read from mutable state, so a changed Dp value gives a new
            // pixel anchor on the next run.
            anchors.put(DragBoxState.Expanded.INSTANCE, density.toPx_0680j_4(this.expandedOffset.getValue().unbox_impl()));
            DraggableAnchors2 newAnchors = new DraggableAnchors2<>(anchors);
            FloatState offset = state.offset;
            State targetValue = state.targetValue;
            Object retargetAnchor;
            // A NaN offset means there is no position to measure from, so the current target value
            // is kept.
            if (!Float.isNaN(offset.getFloatValue())) {
                retargetAnchor = newAnchors.closestAnchor(state.offset.getFloatValue());
                // If the new anchors give no closest value, the current target is kept instead.
                if (retargetAnchor == null) {
                    retargetAnchor = targetValue.getValue();
                }
            } else {
                retargetAnchor = targetValue.getValue();
            }
            // The new anchors and the chosen value are handed to the state in one call.
            state.updateAnchors(newAnchors, retargetAnchor);
        }
        return Unit.INSTANCE;
    }
}

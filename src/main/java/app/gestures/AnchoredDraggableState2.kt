package app.gestures

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier

/**
 * The anchored-draggable state the sheet layer (app.sheet) drags: foundation's [AnchoredDraggableState]
 * under the members the layer calls (raw delta dispatch for nested scrolls, the current offset, the
 * anchors, and the offset, settled and target values as states).
 */
class AnchoredDraggableState2<T>(@JvmField val state: AnchoredDraggableState<T>) {

    constructor(initialValue: T, confirmValueChange: (T) -> Boolean = { true }) :
        this(AnchoredDraggableState(initialValue, confirmValueChange))

    val anchors: DraggableAnchors<T> get() = state.anchors

    fun anchors(): DraggableAnchors<T> = state.anchors

    val currentValue: T get() = state.currentValue

    val settledValue: T get() = state.settledValue

    val targetValue: T get() = state.targetValue

    val isAnimationRunning: Boolean get() = state.isAnimationRunning

    /** The offset in px, NaN before anchors are set. */
    val offset: Float get() = state.offset

    fun currentOffset(): Float = state.offset

    @JvmField
    val offsetState: FloatState = object : FloatState {
        override val floatValue: Float get() = state.offset
    }

    @JvmField
    val startValueState: State<T> = derivedStateOf { state.settledValue }

    @JvmField
    val targetValueState: State<T> = derivedStateOf { state.targetValue }

    fun progress(from: T, to: T): Float = state.progress(from, to)

    /** Moves the offset by [delta] within the anchors; returns the part of it consumed. */
    fun dispatchDelta(delta: Float): Float = state.dispatchRawDelta(delta)

    fun updateAnchors(newAnchors: DraggableAnchors<T>, newTarget: T = state.targetValue) =
        state.updateAnchors(newAnchors, newTarget)

    suspend fun animateTo(value: T) = state.animateTo(value)

    suspend fun snapTo(value: T) = state.snapTo(value)

    /** Settles at the anchor the fling [velocity] leads to. */
    suspend fun settle(velocity: Float): Float = state.settle(velocity)
}

/** Drags [state] along [orientation] while [enabled]. */
fun Modifier.sheetDraggable(state: AnchoredDraggableState2<*>, orientation: Orientation, enabled: Boolean = true): Modifier =
    anchoredDraggable(state.state, orientation, enabled)

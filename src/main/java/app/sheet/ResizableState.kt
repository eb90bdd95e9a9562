package app.sheet

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.gestures.AnchoredDraggableState2

/**
 * The state of a bottom sheet that rests at one of its [detents]. The sheet's offset from the top
 * of its container is an anchored-draggable state; each detent is anchored at the container's
 * height less the detent's height. [inputFilter] decides whether a move to a detent is accepted.
 */
@Stable
class ResizableState(
    initialDetent: PointerSignal,
    @JvmField val detents: List<PointerSignal>,
    @JvmField val inputFilter: (PointerSignal) -> Boolean = { true },
) {
    /** The sheet's own (content) height, in px. */
    @JvmField
    val contentHeight: MutableState<Float> = mutableStateOf(Float.NaN)

    /** The height of the container the sheet is laid out in, in px. */
    @JvmField
    val layoutHeight: MutableState<Float> = mutableStateOf(Float.NaN)

    internal val densityState = mutableFloatStateOf(1f)

    @JvmField
    val draggableState: AnchoredDraggableState2<PointerSignal> =
        AnchoredDraggableState2(initialDetent, confirmValueChange = { inputFilter(it) })

    val currentDetent: PointerSignal get() = draggableState.currentValue

    val targetDetent: PointerSignal get() = draggableState.targetValue

    /** True while the sheet is not moving. */
    val isIdle: Boolean
        @JvmName("idle") get() = !draggableState.isAnimationRunning && draggableState.currentValue == draggableState.targetValue

    fun isIdle(): Boolean = isIdle

    /** The sheet's offset from the top of its container, in px (NaN before it is laid out). */
    val offset: Float get() = draggableState.offset

    /** How far the current move towards the target detent has come, 0 to 1. */
    val progress: Float get() = draggableState.progress(draggableState.settledValue, draggableState.targetValue)

    /** The container's height, or 0 before it is known. */
    fun maxHeight(): Float = layoutHeight.value.takeUnless { it.isNaN() } ?: 0f

    fun onSizeChanged(size: IntSize) {
        contentHeight.value = size.height.toFloat()
        updateAnchors()
    }

    fun onContainerSizeChanged(height: Float, density: Density) {
        layoutHeight.value = height
        densityState.floatValue = density.density
        updateAnchors()
    }

    /** Anchors every detent at the container's height less the detent's height. */
    fun updateAnchors() {
        val container = layoutHeight.value
        val sheet = contentHeight.value
        if (container.isNaN() || sheet.isNaN()) return
        val density = densityState.floatValue
        val anchors = DraggableAnchors {
            detents.forEach { detent ->
                val height = detent.calculateDetentHeight((container / density).dp, (sheet / density).dp).value * density
                detent at container - height.coerceIn(0f, sheet)
            }
        }
        draggableState.updateAnchors(anchors, draggableState.targetValue)
    }

    suspend fun animateTo(detent: PointerSignal) {
        draggableState.animateTo(detent)
    }

    suspend fun jumpTo(detent: PointerSignal) {
        draggableState.snapTo(detent)
    }

    /** Settles at the detent a fling of [velocity] (px/s) leads to. */
    suspend fun settle(velocity: Float) {
        draggableState.settle(velocity)
    }
}

package app.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The state of a modal bottom sheet restored from its saved detent (see DetentFinder). */
typealias SheetState = ProAccountState

/**
 * The state of a modal bottom sheet (ProDeviceDirections draws it). The sheet shows while a detent
 * other than Hidden is asked for, or while it is still on screen; it leaves once it has settled at
 * Hidden. [resizableState] holds the sheet's detents and offset.
 */
@Stable
open class ProAccountState(
    initialDetent: PointerSignal,
    @JvmField val resizableState: ResizableState,
    private val scope: CoroutineScope? = null,
) {
    constructor(resizableState: ResizableState) : this(resizableState.currentDetent, resizableState)

    constructor(initialDetent: PointerSignal, detents: List<PointerSignal>) :
        this(initialDetent, ResizableState(initialDetent, detents))

    /** The detent last asked for; the sheet moves there once it is laid out. */
    @JvmField
    val requestedDetent: MutableState<PointerSignal> = mutableStateOf(initialDetent)

    /** True while the sheet is on screen. */
    @JvmField
    val visibility: MutableState<Boolean> = mutableStateOf(false)

    val visibleState: MutableState<Boolean> get() = visibility

    /** A move that is still running for this sheet, cancelled when the sheet leaves. */
    @JvmField
    var pendingJob: Job? = null

    val bottomSheetState: ResizableState get() = resizableState

    val currentDetentState: State<PointerSignal> = derivedStateOf { resizableState.currentDetent }

    val offsetState: State<Float> = derivedStateOf { resizableState.offset.takeUnless { it.isNaN() } ?: 0f }

    val currentDetent: PointerSignal get() = resizableState.currentDetent

    /** Setting it moves the sheet there in this state's scope. */
    var targetDetent: PointerSignal
        get() = requestedDetent.value
        set(value) {
            requestedDetent.value = value
            scope?.launch { animateTo(value) }
        }

    val isIdle: Boolean get() = resizableState.isIdle

    /** Whether the sheet is, or is about to be, on screen. */
    val isShown: Boolean get() = requestedDetent.value != PointerSignal.Hidden || visibility.value

    suspend fun animateTo(detent: PointerSignal) {
        requestedDetent.value = detent
        if (resizableState.draggableState.anchors.hasPositionFor(detent)) resizableState.animateTo(detent)
    }

    suspend fun jumpTo(detent: PointerSignal) {
        requestedDetent.value = detent
        if (resizableState.draggableState.anchors.hasPositionFor(detent)) resizableState.jumpTo(detent)
    }
}

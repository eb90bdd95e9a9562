@file:JvmName("ProDeviceDirections")

package app.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.Color
import app.gestures.sheetDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** The scope the content of a modal sheet is drawn in: its state, and the scope its moves run in. */
class SheetScope(
    @JvmField val state: ProAccountState,
    @JvmField val coroutineScope: CoroutineScope,
) {
    /** Whether the sheet can be dragged. */
    @JvmField
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    /** The scrim the content asked for (see Scrim): drawn over the screen behind the sheet. */
    @JvmField
    val scrim: MutableState<SheetScrim?> = mutableStateOf(null)
}

/** A scrim's modifier, colour and transitions in and out. */
data class SheetScrim(val modifier: Modifier, val color: Color, val enter: EnterTransition, val exit: ExitTransition)

/** The scope a modal sheet's content and dismiss handling run in. */
typealias MapFragment = SheetScope

typealias DismissHandler = SheetScope

/** Taps outside the sheet hide it. */
internal typealias PortraitBlock = TapDismissHandler

/**
 * A modal bottom sheet: while [state] asks for a detent other than Hidden, a full-size layer shows
 * the sheet with [content] at the bottom; back and taps outside hide it (as [properties] allow),
 * and [onDismiss] runs once it has settled at Hidden.
 */
@Composable
fun ProDeviceDirections(
    state: ProAccountState,
    properties: ModalSheetProperties = remember { ModalSheetProperties(0) },
    onDismiss: () -> Unit = {},
    content: @Composable SheetScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val onDismissState = rememberUpdatedState(onDismiss)
    if (state.isShown) {
        val sheetScope = remember(state, coroutineScope) { SheetScope(state, coroutineScope) }
        ModalBottomSheetContent(state, onDismissState, sheetScope, properties) { scope ->
            SheetLayer(scope, content)
        }.invoke()
    }
}

@Composable
private fun SheetLayer(scope: SheetScope, content: @Composable SheetScope.() -> Unit) {
    val sheet = scope.state.resizableState
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val containerHeight = constraints.maxHeight.toFloat()
        LaunchedEffect(containerHeight, density) { sheet.onContainerSizeChanged(containerHeight, density) }
        // Once the anchors are known, the sheet moves to the detent last asked for.
        val requested = scope.state.requestedDetent.value
        val anchored = sheet.draggableState.anchors.hasPositionFor(requested)
        LaunchedEffect(requested, anchored) {
            if (anchored) sheet.animateTo(requested)
        }
        val scrim = scope.scrim.value
        if (scrim != null) {
            AnimatedVisibility(
                visible = requested != PointerSignal.Hidden,
                modifier = Modifier.fillMaxSize(),
                enter = scrim.enter,
                exit = scrim.exit,
            ) {
                Box(scrim.modifier.fillMaxSize().background(scrim.color))
            }
        }
        Box(
            Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .onSizeChanged(sheet::onSizeChanged)
                .offset { IntOffset(0, (sheet.offset.takeUnless { it.isNaN() } ?: containerHeight).roundToInt()) }
                .sheetDraggable(sheet.draggableState, Orientation.Vertical, enabled = scope.enabled.value),
        ) {
            scope.content()
        }
    }
}

/** Shows the sheet while it is in composition; SheetDisposableEffect takes it down. */
fun bindSheetState(state: ProAccountState): DisposableEffectResult {
    state.visibility.value = true
    return SheetDisposableEffect(state)
}

/** Moves the sheet to Hidden; onDismiss runs once it has settled there (dismissModalSheet). */
fun hideSheet(state: ProAccountState, scope: SheetScope, onDismiss: State<() -> Unit>) {
    state.pendingJob = scope.coroutineScope.launch {
        state.animateTo(PointerSignal.Hidden)
        if (state.isIdle && state.currentDetent == PointerSignal.Hidden) dismissModalSheet(state, scope, onDismiss)
    }
}

/** The sheet has left: it is no longer shown, and onDismiss runs. */
fun dismissModalSheet(state: ProAccountState, scope: SheetScope, onDismiss: State<() -> Unit>) {
    state.requestedDetent.value = PointerSignal.Hidden
    if (state.visibility.value) {
        state.visibility.value = false
        onDismiss.value.invoke()
    }
}

/** The sheet has been laid out with an offset: from now on its settling at Hidden dismisses it. */
fun AdditionalTextComposable(introduced: MutableState<Boolean>) {
    introduced.value = true
}

/** Dismisses the sheet once it has settled at Hidden with nothing else asked for. */
suspend fun CarScreenHost(state: ProAccountState, scope: SheetScope, onDismiss: State<() -> Unit>) {
    if (state.requestedDetent.value == PointerSignal.Hidden) {
        with(ModalDismissEffect(state, scope, onDismiss)) { scope.coroutineScope.dismissIfHidden() }
    }
}

/** Back hides the sheet. */
internal class ComposableMiscLambda(
    private val state: ProAccountState,
    private val scope: SheetScope,
    private val onDismiss: State<() -> Unit>,
) : () -> Unit {
    override fun invoke() = hideSheet(state, scope, onDismiss)
}

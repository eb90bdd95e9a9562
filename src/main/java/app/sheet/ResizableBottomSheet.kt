package app.sheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A bottom sheet that stays on screen (not modal): laid out over the whole of its container, it
 * rests at the detents of [state], follows drags and nested scrolls of its content, and settles at
 * the nearest detent; the keyboard pushes it up.
 */
@Composable
fun ResizableBottomSheet(
    state: ResizableState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable SheetScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val sheetScope = remember(state, coroutineScope) { SheetScope(ProAccountState(state), coroutineScope) }
    sheetScope.enabled.value = enabled
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val containerHeight = constraints.maxHeight.toFloat()
        LaunchedEffect(containerHeight, density) { state.onContainerSizeChanged(containerHeight, density) }
        BottomSheetLayout(
            state, sheetScope, modifier, shape, backgroundColor, contentPadding, coroutineScope, contentColor, content,
        ).invoke(this)
    }
}

/** The keyboard's height in px, which the sheet rises by. */
internal class ImeOffsetCalculation(private val ime: WindowInsets, private val density: Density) : () -> Int {
    override fun invoke(): Int = ime.getBottom(density)
}

/** The sheet's place: its offset from the container's top (below it before anchors are set), less the keyboard. */
internal class SheetOffsetCalculation(
    private val state: ResizableState,
    private val imeOffset: State<Int>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val offset = state.offset.takeUnless { it.isNaN() } ?: state.maxHeight()
        return IntOffset(0, (offset - imeOffset.value).roundToInt())
    }
}

internal object DefaultScaffoldComposables {
    /** Taps on the sheet stop there, so they don't reach what lies under it. */
    @JvmField
    val handler = PointerInputEventHandler { detectTapGestures { } }
}

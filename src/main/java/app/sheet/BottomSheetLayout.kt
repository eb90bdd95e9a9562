/*
 * Builds the composable content of a bottom sheet as a lambda for a BoxWithConstraintsScope. The
 * lambda collects modifiers into a list and folds them left with then, so list order is modifier
 * order. Size reporting and an offset from ResizableState and the IME insets come first. Drag and
 * nested-scroll handling follow only when the sheet is enabled and has more than one detent. The
 * caller's modifier comes next, with the tap handler, clip, background and padding. The content
 * then runs as an extension on expandedState inside a Box.
 */
package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import app.content.ProvideContentColor
import app.gestures.sheetDraggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Layer responsible for the content */
internal fun BottomSheetLayout(
    state: ResizableState,
    expandedState: SheetScope,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentPadding: PaddingValues,
    scope: CoroutineScope,
    contentColor: Color,
    content: @Composable SheetScope.() -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val sheetModifier = buildList<Modifier> {
        val sizedModifier = Modifier.onSizeChanged(state::onSizeChanged)
        // Sheet offset, derived from the IME insets
        val density = LocalDensity.current
        val ime = WindowInsets.ime
        // remember has no keys, so the derived state captures the ime insets and density from the
        // first composition and keeps them. derivedStateOf re-evaluates only when state read
        // inside the calculation changes.
        val imeState = remember { derivedStateOf(ImeOffsetCalculation(ime, density)) }
        val offsetModifier = buildList<Modifier> {
            // Keyed on state, so a new ResizableState gets a fresh offset calculation. Folding
            // this one-element list yields Modifier.then(offset).
            add(Modifier.offset(remember(state) { SheetOffsetCalculation(state, imeState) }))
        }.fold<Modifier, Modifier>(Modifier) { acc, item -> acc.then(item) }
        add(sizedModifier.then(offsetModifier))
        if (expandedState.enabled.value) {
            val detents = state.detents
            val draggableState = state.draggableState
            // With zero or one detent the sheet gets neither drag handling nor nested scroll, even
            // when enabled.
            if (detents.size > 1) {
                add(
                    Modifier.sheetDraggable(draggableState, Orientation.Vertical, expandedState.enabled.value)
                        .nestedScroll(
                            remember(draggableState) {
                                // Remembered per draggableState. Its velocity callback launches
                                // state.settle in scope, so settling runs as its own coroutine.
                                SheetNestedScrollConnection(
                                    draggableState,
                                    { velocity: Float -> scope.launch { state.settle(velocity) } },
                                    Orientation.Vertical,
                                )
                            },
                        ),
                )
            }
        }
        // Padding comes after clip and background, so it insets only the content, while the
        // clipped background covers the full sheet area.
        add(
            modifier.pointerInput(Unit, DefaultScaffoldComposables.handler)
                .clip(shape)
                .background(backgroundColor)
                .padding(contentPadding),
        )
    }.fold<Modifier, Modifier>(Modifier) { acc, item -> acc.then(item) }
    Box(sheetModifier) {
        ProvideContentColor(contentColor) { expandedState.content() }
    }
}

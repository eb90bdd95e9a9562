@file:JvmName("ModalSheetKt")

package app.sheet

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.ui.compose.DefaultDragHandle

/** The scope a modal sheet's content is drawn in. */
typealias ModalSheetScope = SheetScope

/** The scope of the sheet itself (see Sheet), with its drag state. */
typealias BottomSheetScope = SheetScope

/** The state of a modal sheet, resting at [initialDetent] until asked to move. */
@Composable
fun rememberModalSheetState(
    initialDetent: PointerSignal = PointerSignal.Hidden,
    detents: List<PointerSignal> = listOf(PointerSignal.Hidden, PointerSignal.FullyExpanded),
): ProAccountState = remember { ProAccountState(initialDetent, detents) }

/** The modal sheet under the name its callers use: see [ProDeviceDirections]. */
@Composable
fun ModalSheet(
    sheetState: ProAccountState,
    properties: ModalSheetProperties? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable SheetScope.() -> Unit,
) {
    ProDeviceDirections(
        state = sheetState,
        properties = properties ?: remember { ModalSheetProperties(0) },
        onDismiss = onDismiss ?: {},
        content = content,
    )
}

/**
 * Dims the screen behind the sheet in [scrimColor] while the sheet is asked to show, fading in
 * and out with [enter] and [exit].
 */
@JvmName("Scrim")
@Composable
fun SheetScope.Scrim(
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.6f),
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
) {
    val requested = SheetScrim(modifier, scrimColor, enter, exit)
    SideEffect { scrim.value = requested }
}

/**
 * The sheet's surface: [content] clipped to [shape] on [backgroundColor], in [contentColor];
 * [enabled] says whether the sheet can be dragged.
 */
@JvmName("Sheet")
@Composable
fun SheetScope.Sheet(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = LocalContentColor.current,
    content: @Composable SheetScope.() -> Unit,
) {
    SideEffect { this.enabled.value = enabled }
    Box(modifier.clip(shape).background(backgroundColor, shape)) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}

/** The sheet's drag handle. */
@Composable
fun SheetScope.dragIndicator(modifier: Modifier = Modifier) {
    DefaultDragHandle(modifier)
}

package app.sheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.transition2.DismissEmailSentAction

// Content of the modal bottom sheet: keeps the sheet state in sync, handles back presses and
// clicks outside the sheet, and lays out the sheet content in a full-size box.
internal class ModalBottomSheetContent(
    private val sheetState: ProAccountState,
    private val dragOffset: State<() -> Unit>,
    private val sheetContent: MapFragment,
    private val flags: ModalSheetProperties,
    private val contentLambda: @Composable (MapFragment) -> Unit,
) {
    /**
     * Binds the sheet state, wires back press and outside clicks, and hosts the content in a
     * full-size box.
     */
    @Composable
    operator fun invoke() {
        // The Unit key binds only once per entry into composition, not on every recomposition.
        DisposableEffect(Unit) { bindSheetState(sheetState) }

        // While the sheet is visible: first wait until it has an offset, then keep it in sync.
        if (sheetState.visibleState.value) {
            // Kept across recompositions; once it becomes true, the first effect leaves
            // composition and is cancelled.
            val alreadyWired = remember { mutableStateOf(false) }
            if (!alreadyWired.value) {
                // Keyed on whether the offset is above zero, so the effect restarts when the sheet
                // first gets an offset.
                LaunchedEffect((sheetState.offsetState.value as Number).toFloat() > 0f) { AdditionalTextComposable(alreadyWired) }
            } else {
                // Restarts whenever the sheet switches between idle and moving.
                LaunchedEffect(sheetState.bottomSheetState.isIdle()) { CarScreenHost(sheetState, sheetContent, dragOffset) }
            }
        }

        if (flags.dismissOnBackPress) {
            DismissEmailSentAction.BackHandler(ComposableMiscLambda(sheetState, sheetContent, dragOffset))
        }

        // Full-size box; clicks outside the sheet are only handled when enabled.
        val scrim = androidx.compose.ui.Modifier.fillMaxSize()
        // With outside clicks disabled the list is empty and the fold yields a bare Modifier, so
        // there is no pointer handler.
        val sheetModifier = buildList {
            if (flags.dismissOnClickOutside) {
                add(
                    androidx.compose.ui.Modifier.pointerInput(Unit, PortraitBlock(sheetState, sheetContent, dragOffset))
                )
            }
        }
            .fold<androidx.compose.ui.Modifier, androidx.compose.ui.Modifier>(androidx.compose.ui.Modifier) { a, b -> a.then(b) }

        androidx.compose.foundation.layout.Box(
            modifier = scrim.then(sheetModifier),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            contentLambda(sheetContent)
        }
    }
}

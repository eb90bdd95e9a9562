/*
 * Shows a Material 3 modal bottom sheet driven by a WarningSheetState. Any state other than Hidden
 * shows and slides the sheet in, while Hidden hides it and then calls onDismiss. The effect and
 * the content's dismiss button both go through hideSheet, so onDismiss runs only after the hide
 * animation ends.
 */
@file:JvmName("CustomWarningBottomSheetKt")

package app.sheet2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.warning.Content
import kotlinx.coroutines.launch
import theme3.FMXTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomWarningBottomSheet(modifier: Modifier = Modifier, onDismiss: () -> Unit, uiState: WarningSheetState) {
    val coroutineScope = rememberCoroutineScope()
    // This is recomputed on every new uiState because uiState is the remember key, and every
    // non-Hidden state, not only Shown, counts as visible.
    val visibleState = remember(uiState) { mutableStateOf(uiState !is WarningSheetState.Hidden) }
    // Passing true skips the partially expanded stop, so the sheet opens fully.
    val sheetState = rememberModalBottomSheetState(true)
    // Runs again for each new uiState and cancels a show or hide that is still running.
    LaunchedEffect(key1 = uiState) {
        if (visibleState.value) {
            sheetState.show()
        } else {
            hideSheet(sheetState, onDismiss)
        }
    }
    AnimatedVisibility(visibleState.value, enter = slideInVertically(), exit = slideOutVertically()) {
        // A visible state that is not Shown gets the elevated surface color and an empty box.
        val color = if (uiState is WarningSheetState.Shown) FMXTheme.colors.warning.background else FMXTheme.colors.surface.elevated
        val t = 0.dp
        // Removes the drag handle and the window insets, and rounds only the top corners.
        ModalBottomSheet(onDismiss, modifier.fillMaxSize().padding(start = t, top = FMXTheme.dimensions.spacing.medium, end = t, bottom = t), sheetState, shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.sheet, FMXTheme.dimensions.cornerRadius.sheet, t, t), containerColor = color, tonalElevation = t, dragHandle = {}, contentWindowInsets = { WindowInsets(0) }) {
            if (uiState is WarningSheetState.Shown) {
                // launch is needed because hiding suspends and this callback does not.
                Content(onDismiss = { coroutineScope.launch { hideSheet(sheetState, onDismiss) } })
            } else {
                Box(Modifier.fillMaxSize())
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheetState: SheetState, onHidden: () -> Unit) {
    sheetState.hide()
    onHidden.invoke()
}

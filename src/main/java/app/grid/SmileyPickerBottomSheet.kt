/*
 * Shows the smiley picker as a modal bottom sheet with no drag handle and zero window insets. The
 * option and close callbacks are passed straight through to the picker content.
 */
package app.grid

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smiley.ScreenState
import theme3.FMXTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SmileyPickerBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onOptionClicked: (ScreenState) -> Unit,
    onClose: () -> Unit,
    sheetState: SheetState,
) {
    // Swiping the sheet away or tapping outside it goes to onDismissRequest, while the close
    // button inside the content calls onClose, so callers must handle both.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = FMXTheme.colors.bottomSheet.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            SmileyPickerSheetContent(
                onOptionClicked = onOptionClicked,
                onClose = onClose,
            )
        },
    )
}

/*
 * Creates the range picker state and shows the dialog content inside AppTheme, which follows the
 * dark-theme flow; the content receives the dismiss callback and a callback for the LocalDate
 * start and end.
 */
package app.syderel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.AppTheme
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    onDismiss: () -> Unit,
    onDateRangeSelected: (LocalDate, LocalDate) -> Unit
) {
    // Remembered outside AppTheme, so the selection survives recomposition of the themed content.
    val state = rememberDateRangePickerState()
    AppTheme(DarkThemeFlow.darkThemeFlow) {
        DateRangePickerDialogContent(state, onDismiss, onDateRangeSelected).invoke(currentComposer, 0)
    }
}

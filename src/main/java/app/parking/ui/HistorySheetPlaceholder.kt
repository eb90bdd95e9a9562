package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Callers get a valid composable slot that emits no layout.
 */
@Composable
internal fun HistorySheetPlaceholder(padding: PaddingValues) {
    // Renders nothing; the padding is ignored.
}

package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Matches content slots that receive PaddingValues but need nothing drawn.
 */
class EmptyPaddingContent {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Draws nothing; the padding is ignored.
    }
}

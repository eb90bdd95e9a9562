package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty default content for the bottom sheet.
class DefaultBottomSheetLambda : @Composable (ColumnScope) -> Unit {
    /**
     * Draws nothing; the column scope is accepted but never used.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = Unit
}

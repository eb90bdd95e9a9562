package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty row content for a DefaultItem.
 */
object DefaultItemContent {
    /**
     * Emits nothing; the row keeps only what the caller places around it.
     */
    @Composable
    fun RowScope.Content() {
        // No content needed
    }
}

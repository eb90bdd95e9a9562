/*
 * Declares a private row-scoped composable that draws nothing.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.EmptyTopBarContent() {
    // Intentionally left empty.
}

/*
 * Composable callable object that takes a RowScope and adds nothing to the row.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class SelectCalendarTextItem {
    // Renders no trailing content.
    @Composable
    operator fun invoke(rowScope: RowScope) {
    }
}

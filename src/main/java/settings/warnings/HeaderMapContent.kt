/*
 * Draws the given item pinned to the top-start corner of an enclosing box.
 */
package settings.warnings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class HeaderMapContent(
    private val scope: BoxScope,
    private val content: SettingsSmallSignalItem,
) {
    @Composable
    fun Content() {
        SettingsSignalSmallItem(
            modifier = with(scope) { Modifier.align(Alignment.TopStart) },
            settingsSmallSignalItem = content,
        )
    }
}

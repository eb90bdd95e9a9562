/*
 * Draws the sheet's column content with the given packed color provided as the local content
 * color, so content below defaults to it. Style, action callback and dismissibility are handed on
 * to ExitSheetContentInvoker.
 */
package exit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

class ExitSheetContent(
    private val color: ULong,
    private val style: ExitMode,
    private val content: (ExitAction) -> Unit,
    private val dismissible: Boolean
) {

    @Composable
    operator fun ColumnScope.invoke() {
        CompositionLocalProvider(
            value = LocalContentColor provides Color(color)
        ) {

            ExitSheetContentInvoker(
                style,
                content,
                dismissible
            ).invoke(currentComposer, 0)

        }

    }
}

/*
 * Draws each stored composable in list order inside the caller's flow row; an empty list draws
 * nothing.
 */
package ui.listitem

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

class IconHeaderItemContent(
    val items: List<@Composable () -> Unit>,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        items.forEach {
            it()
        }
    }
}

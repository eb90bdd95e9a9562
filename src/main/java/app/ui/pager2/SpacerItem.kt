/*
 * Two spacer renderers read one untyped item. In a grid, the item is cast to State<Boolean> and
 * picks a themed height when true and 120dp when false. In a list, the item is cast to an IntSize
 * in pixels.
 */
package app.ui.pager2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.units.pxToDp
import theme3.FMXTheme

class SpacerItem(private val item: Any, private val kind: Int) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Spacer(Modifier.height(if ((item as State<Boolean>).value) FMXTheme.dimensions.d.b else 120.dp))
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        // Width and height are each turned from pixels to dp separately.
        Spacer(Modifier.size(with(item as IntSize) {
            DpSize(pxToDp(this.width), pxToDp(this.height))
        }))
    }
}

/*
 * Fills a lazy list with picker rows. Every row shares the same modifier, text style, labels and
 * state holder.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class LazyColumnContent(val modifier: Modifier, val textStyle: TextStyle,val items: List<String>,val selectedIndexState: MutableIntState) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // Int.MAX_VALUE items make the list practically endless; labels wrap around
        scope.items(Int.MAX_VALUE) { index ->
            PickerItemContent(modifier,textStyle,items,selectedIndexState).invoke(index)
        }
    }
}

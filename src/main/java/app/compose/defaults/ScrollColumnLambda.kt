/*
 * Lays out the items as a vertically scrolling column with one full-width text row per integer,
 * each row at the medium item height from LocalDimensions; the caller supplies the scroll state,
 * so other code can also move it.
 */
package app.compose.defaults

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions

internal class ScrollColumnLambda(
    val scrollState: ScrollState,
    val items: MutableState<List<Int>>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            // Reading items.value here subscribes this composable to the state, so replacing the
            // list recomposes the rows; an empty list gives an empty column.
            items.value.forEach {
                Text(
                    text = it.toString(),
                    modifier = Modifier
                        .height(LocalDimensions.current.itemHeight.medium)
                        .fillMaxWidth()
                )
            }
        }
    }
}

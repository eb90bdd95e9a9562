/*
 * Renders one single-line, ellipsized picker label for a given list index, using the theme's text
 * color and the supplied style.
 */
package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import content.presentation.readValue
import theme2.ColorResources.LocalFmxColors

class PickerItemContent(val modifier: Modifier, val textStyle: TextStyle, val items: List<String>, val selectedIndexState: MutableIntState) {
    @Composable
    operator fun invoke(index: Int) {
        // The index wraps with modulo, so with 3 items index 7 shows items[1]; items must not be
        // empty or the modulo throws ArithmeticException.
        val itemLabel = items[index % items.size]
        // The callback is remembered so the same lambda instance is reused across recompositions
        // instead of being rebuilt on each one.
        val itemModifier: Modifier = Modifier.onSizeChanged(remember { { size: IntSize -> selectedIndexState.intValue = size.height } }).then(modifier)

        Text(
            text = itemLabel,
            modifier = itemModifier,
            color = LocalFmxColors.current.readValue(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
            style = textStyle
        )
    }
}

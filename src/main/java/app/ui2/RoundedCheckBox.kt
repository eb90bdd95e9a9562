/*
 * Draws a round, clickable checkbox, 28 dp by default, that shows a check icon or custom content
 * when selected. A selected box with custom content gets only a click action. Every other state
 * also gets a background and a border whose colors depend on whether the box is enabled and
 * selected.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import theme2.ColorResources.LocalFmxColors
import theme2.ColorsHolder.ButtonColors2

@Composable
fun RoundedCheckBox(
    modifier: Modifier,
    size: Dp= 28.dp,
    content: @Composable (()->Unit)?=null,
    selected: Boolean,
    enabled: Boolean = true,
    colors: ButtonColors2 = LocalFmxColors.current.buttons().roundedCheckBox.value,
    onChange: (Boolean)->Unit,
){
    // Clipping to CircleShape before clickable keeps the click ripple inside the circle.
    var m=modifier.size(size).clip(CircleShape)
    if(selected && content!=null){
        // This branch runs only while selected is true, so selected is not needed as a key here.
        val unitItem = remember(enabled,onChange) { ConditionalCallbackAction(enabled, onChange) }
        m=m.clickable(onClick = unitItem)
    }else{
        // selected is a key because it is passed into the action; without it a toggled box would
        // keep the old value.
        val unitItem = remember(enabled,onChange,selected) { NegatedCallbackAction(enabled, selected, onChange) }
        // Disabled takes priority over selected: enabled false with selected true still uses
        // colors.disabled.
        val bg = when {
            !enabled -> colors.disabled.value
            selected -> colors.selected.value
            else -> colors.background.value
        }
        // The border follows the same priority, but it falls back to the border color instead of
        // the background color.
        val border = when {
            !enabled -> colors.disabled.value
            selected -> colors.selected.value
            else -> colors.border.value
        }
        m=m.clickable(onClick = unitItem)
            .background(bg,CircleShape)
            .border(LocalDimensions.current.borders().checkBox(), border, CircleShape)
    }

    Box(
        modifier = m,
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // Without custom content a check icon is shown
            content?.invoke()?:Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.padding(LocalDimensions.current.paddings().checkIcon()),
                tint = colors.checkmark.value
            )
        }
    }
}

/*
 * Draws a rounded track of equal-width segments that pairs options and icons by index and fills
 * the segment whose option equals selected with the accent colour. Taps reach onSelected only from
 * unselected segments while enabled; when disabled the whole row drops to 40% opacity.
 */
package selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

/**
 * A row of equal segments, one per option, each showing the icon at the same index. The segment
 * whose option is [selected] is highlighted; a tap on another one hands its option to [onSelected].
 * A disabled control shows the selection faded and takes no taps.
 */
@Composable
fun IconSegmentedControl(
    modifier: Modifier,
    options: List<String>,
    icons: List<Int>,
    selected: String,
    onSelected: (String) -> Unit,
    enabled: Boolean,
) {
    // Clipping comes before the background so the tint stays inside the rounded corners; the 2 dp
    // padding leaves a gap between the track edge and the highlighted segment.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(FMXTheme.colors.textSecondary.copy(alpha = 0.12f))
            .padding(2.dp)
            .alpha(if (enabled) 1f else 0.4f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        options.forEachIndexed { index, option ->
            val isSelected = option == selected
            // Each segment takes an equal share through weight(1f); with three options, each gets
            // a third of the width left inside the padding. Its height comes from whatever height
            // the caller's modifier gives the row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (isSelected) FMXTheme.colors.accentPrimary else Color.Transparent)
                    .clickable(enabled = enabled && !isSelected) { onSelected(option) }
                    .semantics {
                        // The option string is the spoken label, since the icon carries no
                        // description of its own.
                        contentDescription = option
                        // Selection is matched by string equality, so if options holds the same
                        // string twice, both of those segments highlight and neither takes taps.
                        this.selected = isSelected
                    },
                contentAlignment = Alignment.Center,
            ) {
                // icons is read by the option's index, so it must hold at least as many entries as
                // options.
                Icon(
                    painter = painterResource(icons[index]),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isSelected) Color.White else FMXTheme.colors.textPrimary,
                )
            }
        }
    }
}

package ui.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A square check box: [fillColor] with the [checkmark] on it while [checked], else empty; framed
 * in [borderColor]. A tap reports the opposite of [checked] to [onCheckedChange].
 */
@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    fillColor: Color,
    borderColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    checkmark: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(2.dp)
    Box(
        modifier
            .clip(shape)
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .background(if (checked) fillColor else Color.Transparent, shape)
            .border(1.dp, borderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            // The mark stands out against the fill.
            CompositionLocalProvider(LocalContentColor provides Color.White) { checkmark() }
        }
    }
}

package app.menu3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dimens.menuTextSize

/**
 * The running time of the parking session that started at [initialMilliseconds], in the menu's
 * text size, as the trailing content of the parking row. [minWidthColor] is the colour the caller
 * gives the row's narrowest (placeholder) state; the ticking text itself is drawn in [color].
 */
@Composable
fun defaultTimerTextMenuItem(
    modifier: Modifier = Modifier,
    initialMilliseconds: Long,
    color: Color,
    minWidthColor: Color,
    fontWeight: FontWeight,
) {
    timerText(modifier, initialMilliseconds, menuTextSize(), color, fontWeight)
}

package app.compose.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A strip as high as the status bar in [color], so the content below seems to reach under the bar;
 * [horizontalPadding] insets it from the sides.
 */
@Composable
fun StatusBarSpacer(
    modifier: Modifier = Modifier,
    color: Color,
    horizontalPadding: Dp = 0.dp,
    height: Dp,
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .height(height)
            .background(color)
    )
}

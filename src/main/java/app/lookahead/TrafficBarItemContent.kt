package app.lookahead

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import theme2.LocalColors
import app.ui.dimens.LocalDimensions

/** AnimatedVisibility content that shows the label of [ahead]. */
internal fun trafficBarItemContentAnimated(ahead: EventAhead): @Composable AnimatedVisibilityScope.() -> Unit = {
    TrafficBarReportAheadItemLabel(
        modifier = Modifier.zIndex(0f),
        ahead = ahead,
    )
}

/** Row content that shows [text] in the label style. */
internal fun trafficBarItemContentDefault(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier,
        color = LocalColors.current.text().label().color(),
        fontSize = LocalDimensions.current.text().fontSize(),
        lineHeight = 21.78.sp,
    )
}

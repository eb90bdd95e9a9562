/*
 * Draws the delete label shown behind a swipeable row, filling the width with themed horizontal
 * padding and centred vertically in the surrounding Row.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose3.ThemeUtils
import app.ui2.ThemeHelper
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun RowScope.SwipeDeleteContent(dismissState: SwipeToDismissBoxState) {

    // The label sits on the side the swipe starts from: StartToEnd aligns it at the start, while
    // EndToStart or Settled aligns it at the end.
    val swipeTextAlignment =
        if (dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd) TextAlign.Start else TextAlign.End
    val alignModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = ThemeUtils.spacing)

    Text(
        text = stringResourceLocale(id = R.string.action_delete),
        modifier = alignModifier.align(Alignment.CenterVertically),
        color = ThemeHelper.currentTextColor,
        textAlign = swipeTextAlignment,
        style = FMXTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W600),
    )
}

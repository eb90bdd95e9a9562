/*
 * Draws the Delete label shown behind a row while it is swiped to dismiss. The label's text
 * alignment follows the swipe direction read from the dismiss state, so the word sits on the side
 * the row is uncovering.
 */
package app.ui.licenseplate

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
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The label reads dismissState each time it is drawn, so the alignment changes as the swipe
 * direction changes.
 */
class SwipeDeleteContent(
    val dismissState: SwipeToDismissBoxState,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResourceLocale(R.string.action_delete),
            modifier =
                with(scope) {
                    // align with a vertical Alignment is a RowScope extension, so the modifier
                    // must be built inside with(scope).
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
                        .align(Alignment.CenterVertically)
                },
            color = FMXTheme.colors.textPrimary,
            textAlign =
                if (dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd) {
                    // A StartToEnd swipe moves the row toward the end and uncovers the start side,
                    // so the label is placed there.
                    TextAlign.Start
                } else {
                    // Any other direction value, EndToStart or Settled, aligns the label to the
                    // end.
                    TextAlign.End
                },
            style =
                FMXTheme
                    .getTypography()
                    .bodyLarge
                    .copy(fontWeight = FontWeight.W600),
        )
    }
}

/*
 * Renders a tappable cancel label as a composable function object that takes an
 * AnimatedVisibilityScope, the same shape as animated-visibility content. A fixed-height box with
 * start padding takes the click and centres the bold, accent-coloured text, and the caller's
 * modifier goes only on the text. The click runs a DiagnosisLambda in its kind 0 mode.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.typography.TextSizes.button as buttonFontSize
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

class CancelButtonLambda(
    private val interactionSource: MutableInteractionSource,
    private val focusManager: FocusManager,
    private val onCancel: () -> Unit,
    private val modifier: Modifier
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val boxModifier = Modifier
            .height(60.dp)
            .padding(start = FMXTheme.dimensions.spacing.medium)
        // Clears the focus before handing the click on to the cancel callback
        val onClick = remember(focusManager, onCancel) { DiagnosisLambda(0, focusManager, onCancel) }
        // The clickable sits on the box, so the whole 60 dp area takes taps and not just the text;
        // indication null turns off the ripple, while presses still go to the caller's interaction
        // source.
        Box(
            modifier = boxModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResourceLocale(R.string.cancel),
                modifier = modifier,
                color = FMXTheme.colors.palette.accent.primary,
                fontSize = buttonFontSize(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

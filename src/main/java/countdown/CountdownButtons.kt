package countdown

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.composables.FilledButton
import kotlin.time.Duration

/**
 * A filled button in the colours of its [style] that counts [duration] down: a tap runs [onClick],
 * the end of the countdown [onCountdownFinished]. [content] gets the time left.
 */
@Composable
fun CountdownButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    size: ButtonSize,
    duration: Duration,
    onClick: () -> Unit,
    onCountdownFinished: () -> Unit,
    content: @Composable BoxScope.(Duration) -> Unit,
) {
    val role = when (style) {
        ButtonStyle.Secondary -> ButtonRole.Secondary
        ButtonStyle.Standard -> ButtonRole.Neutral
        ButtonStyle.Primary, ButtonStyle.Filled -> ButtonRole.Primary
    }
    FilledButton(
        modifier = modifier,
        role = role,
        size = size,
        countdown = duration,
        onClick = onClick,
        onCountdownFinished = onCountdownFinished,
        content = content,
    )
}

/** A primary countdown button labelled [text]: a tap or the end of [duration] runs [onClick]. */
@Composable
fun CountdownButton(
    modifier: Modifier = Modifier,
    duration: Duration,
    text: String,
    onClick: () -> Unit,
) {
    CountdownButton(
        modifier = modifier,
        style = ButtonStyle.Primary,
        size = ButtonSize.Large,
        duration = duration,
        onClick = onClick,
        onCountdownFinished = onClick,
    ) { Text(text = text) }
}

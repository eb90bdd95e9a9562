/*
 * Draws a drawable icon at the theme's vms size, with its alpha driven by one of two animations.
 * When pulsing is true, an infinite transition swings alpha from 1 to 0.5 and back, 400 ms each
 * way. Otherwise alpha eases to 0.5 when dimmed and to 1 when not. The pulsing flag takes
 * precedence, so dimmed has no effect while it is set.
 */
package app.vms

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions

@Composable
fun VmsDanger(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, dimmed: Boolean, pulsing: Boolean) {
    // The transition is created on every composition but is only read in the pulsing branch.
    val infiniteTransition = rememberInfiniteTransition("")
    val alpha: State<Float> =
        if (pulsing) {
            infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0.5f,
                animationSpec = infiniteRepeatable(
                    animation = tween(400),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "pulsing animation for lane arrows"
            )
        } else {
            // Because this call sits in the other branch, it starts at its current target when
            // pulsing turns off. It animates only when dimmed changes while the icon is not
            // pulsing.
            animateFloatAsState(
                targetValue = if (dimmed) 0.5f else 1f,
                label = "dimming animation for item views"
            )
        }

    // ContentScale.Inside only ever shrinks the drawable to fit the box and never enlarges it.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(LocalDimensions.current.vms.size),
        alignment = Alignment.Center,
        contentScale = ContentScale.Inside,
        alpha = alpha.value
    )
}

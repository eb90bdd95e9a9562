/*
 * Draws a round parking badge: a filled circle with the parking drawable centred inside at three
 * quarters of the circle's diameter. ParkingLoadingIcon builds the same badge on a gradient
 * background and hands an endlessly repeating rotation value, a sweep gradient and a stroke width
 * to LoadingRingDrawer, which is applied through drawWithContent. Default colour and size come
 * from composition locals, so both functions must be called inside a composition that provides
 * them.
 */
package parking

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import app.ui.dimens.LocalDimensions

import theme2.ColorResources

import rge.tech.usuarios.R

@Composable
fun ParkingIcon(
    modifier: Modifier = Modifier,
    color: Color = ColorResources.LocalFmxColors.current.icon().background().color.value,
    size: Dp = LocalDimensions.current.icon().size(),
) {
    // The image takes three quarters of the circle, e.g. size 48.dp gives 48 - 12 = 36.dp; keyed
    // on size so it is recomputed when size changes.
    val imageSize = remember(size) { mutableStateOf(size - size / 4) }
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {

        // A null contentDescription leaves the image out of accessibility services.
        Image(
            modifier = Modifier.size(imageSize.value),
            painter = painterResource(R.drawable.parking_p),
            contentDescription = null,
        )
    }
}

@Composable
fun ParkingLoadingIcon(
    modifier: Modifier = Modifier,
    brush: Brush = Brush.linearGradient(
        0.0f to ColorResources.LocalFmxColors.current.icon().background().color.value,
        1.0f to ColorResources.LocalFmxColors.current.icon().background().color.value
    ),
    size: Dp = LocalDimensions.current.icon().size(),
    brush2: Brush = Brush.sweepGradient(
        .0f to Color.Transparent,
        0.1f to Color.Transparent,
        0.25f to Color.White.copy(alpha = .0f),
        0.5f to Color.White.copy(alpha = .5f),
        0.75f to Color.White.copy(alpha = .75f),
        1.0f to Color.White,
    ),
    strokeWidth: Dp = (size - size / 4) / 8
) {
    val imageSize = remember(size) { mutableStateOf(size - size / 4) }
    // Padding is half the stroke width: with size 48.dp the image is 36.dp, the default stroke
    // 4.5.dp and the padding 2.25.dp.
    val paddingSize = remember(strokeWidth) { mutableStateOf(strokeWidth / 2) }
    val infiniteTransition = rememberInfiniteTransition()
    // Runs 0 to 360 once per second, restarting at 0 each cycle.
    val rotation = infiniteTransition.animateFloat(
        initialValue = .0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
            )
        )
    )
    // The State object, not its current value, is passed and used as a key, so the remembered
    // drawer is not rebuilt on every animation frame.
    val customDrawer = remember(rotation, brush2, strokeWidth) {
        LoadingRingDrawer(rotation, brush2, strokeWidth)
    }
    // Because padding comes before drawWithContent, the custom drawing is given the inset bounds,
    // inside the clipped circle.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(brush = brush)
            .padding(paddingSize.value)
            .drawWithContent(customDrawer),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(imageSize.value),
            painter = painterResource(R.drawable.parking_p),
            contentDescription = null,
        )
    }
}

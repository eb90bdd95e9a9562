/*
 * Builds a thank-you picture in Compose: a car image under a box of four hearts that rise, sway,
 * grow and fade in an endless 16-second loop. heartAnimation keeps five Animatables for one heart,
 * runs all of them at once from one LaunchedEffect after an optional delay, and hands them to
 * SpinningVectorDrawer to draw on a Canvas. Alpha is applied separately through graphicsLayer.
 * thankYouImageWithAnimation stacks four such hearts with staggered delays and alternating sway
 * direction.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.flow.DpConverter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import rge.tech.usuarios.R

/**
 * Draws one looping heart; mirrored swaps the start and end of the sideways sway and tilt, and
 * delayMillis postpones the whole loop.
 */
@Composable
fun heartAnimation(modifier: Modifier = Modifier, delayMillis : Long = 0, mirrored: Boolean = false) {

    // Animation settings
    val context = LocalContext.current
    // Mirrored hearts sway from 65dp toward 30dp and others from 30dp toward 65dp, because the
    // target below swaps the same two values.
    val offsetX = remember { Animatable(DpConverter.dpToPx( if(mirrored) 65 else 30, context )) }
    // Tilt runs from -20 to 20 degrees, or the reverse when mirrored, on the same 2000 ms timing
    // as the x sway so the tilt follows the swing.
    val heartRotature = remember { Animatable(if(mirrored) 20f else -20f) }
    // Rises from 140dp converted to pixels up to a raw -100f, then jumps back at each 16-second
    // restart.
    val offsetY = remember { Animatable(DpConverter.dpToPx(140, context )) }
    // Grows from a quarter of its size to full size over the same 16-second rise.
    val heartScale = remember { Animatable(0.25f) }
    // Fades linearly from 1 to -0.15 over 16 s, reaching 0 at about 13913 ms (16000 / 1.15), so
    // the heart stays hidden for roughly the last 2 s before restarting.
    val heartAlpha = remember { Animatable(1f) }

    // Animation interpolation
    LaunchedEffect(offsetX, offsetY, heartRotature, heartScale, heartAlpha) {

        // Because the effect is keyed on the remembered Animatables, recomposition does not
        // restart it, so the stagger applies only once.
        delay(delayMillis)

        // Each animation gets its own coroutine, because an infinitely repeating animateTo never
        // returns and would block the calls after it.
        launch {
            offsetY.animateTo(
                targetValue = -100f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 16000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }

        // With Reverse mode, one full left-right-left swing takes 4000 ms, giving four swings per
        // 16-second rise.
        launch {
            offsetX.animateTo(
                targetValue = if(mirrored) DpConverter.dpToPx(30, context ) else DpConverter.dpToPx(65, context ),
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2000, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }

        launch {
            heartRotature.animateTo(
                targetValue = if(mirrored) -20f else 20f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2000, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse

                )
            )
        }

        launch {
            heartScale.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 16000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }

        launch {
            heartAlpha.animateTo(
                targetValue = -0.15f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 16000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }





    // Heart Asset
    val heartVectorAsset = ImageVector.vectorResource( R.drawable.heart_red )
    val heartPainter = rememberVectorPainter( image =  heartVectorAsset)

    // Size local variable
    var heartSize = modifier.height (128.dp).width(128.dp).graphicsLayer(
        alpha = max(heartAlpha.value, 0f), // Negative alpha values are clamped to 0
    )

    // Heart Component
    Canvas(
        modifier = heartSize,
        onDraw = SpinningVectorDrawer(
            offsetX = offsetX,
            offsetY = offsetY,
            rotationAngle = heartRotature,
            scaleFactor = heartScale,
            vectorImage = heartVectorAsset,
            vectorPainter = heartPainter
        )
    )
}



@Composable
fun thankYouImageWithAnimation(modifier : Modifier = Modifier) {

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally ) {

        // Heart animation on top left
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {

            // Hearts start 4 seconds apart, alternating direction
            heartAnimation()

            // Hearts start 0, 4, 8 and 12 s in; with 16-second cycles, a new heart starts every 4
            // s from then on.
            heartAnimation( delayMillis = 4000, mirrored = true )

            heartAnimation( delayMillis = 8000 )

            heartAnimation( delayMillis = 12000, mirrored = true )
        }

        // Car Image

        Image(
            painter = painterResource(R.drawable.car_with_hearts),
            contentDescription = "car_with_hearts"
        )
    }



}

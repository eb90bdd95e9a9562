/*
 * Draws a speed readout and a speed-limit sign that can pulse, for Compose. liveSpeed takes
 * explicit speed, limit and pro values or falls back to StateFlowHolder flows and the pro status.
 * It lays out currentSpeed next to either pulseSpeedSign or a no-limit sign. A tap calls
 * onFocusModeClicked and fades a background box, sized from the measured content, out and back in.
 * pulseSpeedSign runs three Animatables from one LaunchedEffect keyed on pulse and draws a ring
 * from them behind the sign.
 */
@file:JvmName("LiveSpeedComposables")

package app.rendavo

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import app.compose.units.pxToDp
import app.fuel2.GpsConnection
import app.location2.StateFlowHolder
import app.valsaza.ThemeValsaZa
import app.ui.gauge.GaugeStyle
import app.ui.gauge.speedSign
import app.ui.gauge.speedSignNoLimit
import app.ui.prostatus.rememberIsPro
import composables.texts.ScalingText
import content.presentation.readThemeValue
import app.ui.typography.TextSizes.minSpeed as minSpeedFontSize
import theme3.FMXTheme
import app.ui.typography.TextSizes.speed as speedFontSize

/**
 * Shows the speed as an animated number in a 60dp circle. The text colour animates to the negative
 * status colour while speeding and GPS is not NO_GPS, and to the primary text colour otherwise.
 */
@Composable
fun currentSpeed(
    modifier: Modifier,
    speed: Int?,
    limit: Int?,
    gpsState: GpsConnection?
) {
    // An explicit speed wins; only when it is null is the shared flow collected, and its latest
    // value is used.
    val speedFromGps =
        speed ?: StateFlowHolder.integerStateAlias.collectAsStateWithLifecycle().value

    // Interpolates between successive speeds, so a jump from 48 to 55 counts through the values in
    // between instead of switching at once.
    val speedAnimationState = animateIntAsState(
        targetValue = speedFromGps,
        label = "live speed"
    )

    val currentLimit =
        limit ?: StateFlowHolder.flagStateAlias.collectAsStateWithLifecycle().value

    // Uses the animated speed, so the colour change follows the counter. With a limit of 50, the
    // animated values 50 and below are not speeding and 51 is. Limits of 0 or below never count as
    // speeding.
    val speeding = remember(speedAnimationState.value, currentLimit) {
        mutableStateOf(currentLimit in 1 until speedAnimationState.value)
    }.value

    // A null gpsState is not NO_GPS, so it still allows the negative colour.
    val borderColor = animateColorAsState(
        targetValue = if (speeding && gpsState != GpsConnection.NO_GPS) {
            FMXTheme.colors.status.negative
        } else {
            FMXTheme.colors.text.primary.color
        },
        label = "speeding color"
    )

    // The circle is clipped before the background is drawn, so the background fills the 60dp size
    // minus the small padding as a circle.
    Column(
        modifier = modifier
            .size(60.dp)
            .padding(FMXTheme.dimensions.spacing.small)
            .clip(CircleShape)
            .border(4.dp, Color.Transparent, CircleShape)
            .background(FMXTheme.colors.permissions.abstracts.low),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScalingText(
            modifier = Modifier
                .padding(horizontal = ThemeValsaZa.getThemeFloat()),
            text = if (gpsState != GpsConnection.NO_GPS) {
                speedAnimationState.value.toString()
            } else {
                "?"
            },
            fontSize = speedFontSize,
            maxLines = 1,
            color = borderColor.value,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            minFontSize = minSpeedFontSize
        )
    }
}

/**
 * Null speed, limit and pro fall back to the shared flows and the pro status. pulse only takes
 * effect for pro users, and showNoLimit decides whether a limit of 0 or less shows a no-limit sign
 * or nothing.
 */
@Composable
fun liveSpeed(
    modifier: Modifier,
    onFocusModeClicked: () -> Unit,
    speed: Int? = null,
    limit: Int? = null,
    pro: Boolean? = null,
    pulse: Boolean,
    showCurrentSpeed: Boolean,
    showNoLimit: Boolean,
    gpsState: GpsConnection? = null
) {
    val isPro = pro ?: rememberIsPro().value

    val speedFromGps =
        speed ?: StateFlowHolder.integerStateAlias.collectAsStateWithLifecycle().value

    val limitFromGps =
        limit ?: StateFlowHolder.flagStateAlias.collectAsStateWithLifecycle().value
    val speeding = remember(speedFromGps, limitFromGps) {
        mutableStateOf(limitFromGps in 1 until speedFromGps)
    }

    // Set by a click and cleared by the effect below once the fade has finished.
    val showResetEffect = remember {
        mutableStateOf(false)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val color = readThemeValue()
    // Alpha of the background box. It rests at 1, so the box is normally fully coloured; a click
    // fades it to 0 and back.
    val resetEffectAnimation = remember { Animatable(1f) }

    // Pixel size of the inner row, written by its onGloballyPositioned and read by the background
    // box. It starts at 0x0, so no background shows until the first layout has reported a size.
    val flashBoxSize = remember {
        mutableStateOf(IntSize(0, 0))
    }
    val speedMeteredSignRect = remember {
        mutableStateOf(IntSize(0, 0))
    }
    val animatedSpeedSignOffset = remember {
        mutableStateOf(Offset(0f, 0f))
    }

    // briefly flashes the background after a click
    LaunchedEffect(showResetEffect.value) {
        // The effect restarts when the flag goes back to false; this return keeps that restart
        // from fading the box again.
        if (!showResetEffect.value) return@LaunchedEffect
        // Both animateTo calls suspend, so the fade-out finishes before the fade-in starts.
        resetEffectAnimation.animateTo(0f)
        resetEffectAnimation.animateTo(1f)
        // A click while the fade runs sets an already true flag, so the key does not change.
        // onFocusModeClicked still runs, but the fade does not restart.
        showResetEffect.value = false
    }

    // Keeps clipping off, so the pulse ring can draw past these bounds. animateContentSize smooths
    // the resize when the speed circle or the sign appears or goes away.
    Box(
        modifier
            .graphicsLayer {
                clip = false
            }
            .animateContentSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Declared before the Row, so it is drawn behind it. CenterStart lines it up with the
        // start of the content it was measured from.
        Box(
            Modifier
                .size(flashBoxSize.value.width.pxToDp, flashBoxSize.value.height.pxToDp)
                .clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium))
                .background(color.copy(alpha = resetEffectAnimation.value))
        )
        // The whole area is clickable with no ripple (indication is null); the fade above is the
        // only visual feedback.
        Row(
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onFocusModeClicked()
                        showResetEffect.value = true
                    }
                )
                .fillMaxSize()
                .graphicsLayer {
                    clip = false
                },
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier
                    .onGloballyPositioned {
                        flashBoxSize.value = it.size
                    }
                    .graphicsLayer {
                        clip = false
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passes the raw speed and limit, so null values make currentSpeed read the same
                // flows on its own.
                if (isPro && showCurrentSpeed) {
                    currentSpeed(Modifier, speed, limit, gpsState)
                }
                // Any limit above 0 shows the pulsing sign; a limit of 0 or below shows the
                // no-limit sign only when showNoLimit is set.
                if (limitFromGps > 0) {
                    val style = GaugeStyle.MediumGaugeStyle.INSTANCE
                    // Fixed at signSize, so the row does not shift as the inner sign shrinks and
                    // grows during a pulse.
                    Box(
                        modifier = Modifier.size(Dp(style.signSize)),
                        contentAlignment = Alignment.Center
                    ) {
                        pulseSpeedSign(
                            Modifier
                                .graphicsLayer {
                                    clip = false
                                }
                                .onGloballyPositioned {
                                    speedMeteredSignRect.value = it.size
                                    animatedSpeedSignOffset.value = it.positionInRoot()
                                },
                            limitFromGps,
                            pulse && isPro,
                            style
                        )
                    }
                } else if (showNoLimit) {
                    speedSignNoLimit(
                        Modifier.onGloballyPositioned {
                            speedMeteredSignRect.value = it.size
                            animatedSpeedSignOffset.value = it.positionInRoot()
                        },
                        GaugeStyle.MediumGaugeStyle.INSTANCE
                    )
                }
            }
        }
    }
}

/**
 * Shows a limit sign that, when pulse turns true, shrinks by 4dp and springs back while a ring
 * grows from its edge. size is the final ring radius, and color is used for both the outline and
 * the fill.
 */
@Composable
fun pulseSpeedSign(
    modifier: Modifier,
    speedLimit: Int,
    pulse: Boolean,
    style: GaugeStyle,
    size: Dp = 50.dp,
    color: Color = FMXTheme.colors.brand.primary.base
) {

    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    val ringDiameter = Dp(style.signSize)
    // The shrink target. For signSize 40 the sign goes 40 → 36 → 40.
    val sizeHelper = ringDiameter - 4.dp

    val baseSize = remember { Animatable(ringDiameter.value) }
    // Ring radius in pixels; 0 draws nothing.
    val reverseMeteredSize = remember { Animatable(0f) }
    val solidRingAlpha = remember { Animatable(0f) }
    val slowEasing = CubicBezierEasing(0.00f, 0.00f, 0.74f, 0.33f)
    val sharpEasing = CubicBezierEasing(0.00f, 1.00f, 1.00f, 1.00f)
    // Keyed on pulse, so each change to true plays one pulse, and a change to false snaps the sign
    // back to full size.
    LaunchedEffect(
        key1 = pulse,
        block = {
            if (!pulse) {
                baseSize.snapTo(ringDiameter.value)
                return@LaunchedEffect
            }

            // the slower stage: the sign shrinks a little
            baseSize.animateTo(
                targetValue = sizeHelper.value,
                animationSpec = tween(easing = slowEasing)
            )

            // the sharp stage: a ring bursts out while the sign springs back
            coroutineScope.launch {
                // The ring starts at the sign's edge. For a 40dp sign at density 2, it grows from
                // a radius of 40px to 50dp = 100px, then snaps to 0 to hide.
                reverseMeteredSize.snapTo(with(density) { ringDiameter.toPx() } / 2f)
                reverseMeteredSize.animateTo(
                    targetValue = with(density) { size.toPx() },
                    animationSpec = tween(easing = sharpEasing)
                )
                reverseMeteredSize.snapTo(0f)
            }
            coroutineScope.launch {
                solidRingAlpha.snapTo(1f)
                solidRingAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(easing = sharpEasing)
                )
            }
            baseSize.animateTo(
                targetValue = style.signSize,
                animationSpec = tween(easing = sharpEasing)
            )
        }
    )

    Box(
        modifier
            .graphicsLayer {
                clip = false
            }
            .drawBehind {
                // 3.dp.value is the plain number 3, so the outline is 3 pixels wide at any
                // density. It stays fully opaque until the radius snaps to 0.
                drawCircle(
                    color = color,
                    radius = reverseMeteredSize.value,
                    alpha = 1f,
                    style = Stroke(
                        width = 3.dp.value
                    )
                )
                // A filled disc with the same radius whose alpha fades from 1 to 0 while the ring
                // grows.
                drawCircle(
                    color = color,
                    radius = reverseMeteredSize.value,
                    alpha = solidRingAlpha.value
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Reading baseSize here recomposes the sign on every animation frame. A custom style swaps
        // in the animated size and keeps the other fields from style.
        val overrideSize = baseSize.value.dp
        speedSign(
            speed = speedLimit,
            style = GaugeStyle.CustomGaugeStyle(
                overrideSize.value,
                style.minFontSize,
                style.borderWidth,
                style.maxFontSize
            )
        )
    }
}

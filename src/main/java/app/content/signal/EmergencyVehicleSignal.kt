/*
 * Renders an emergency-vehicle warning card in Compose. The type-based overload turns the vehicle
 * type into a background colour, a content colour and headline text. It also smooths the incoming
 * rotation through a remembered state and a one-second tween, then hands everything to the layout
 * overload. That overload draws a shadowed, clipped card holding a radial emblem with an arrow
 * orbiting its centre. Below the emblem it shows the headline, a fixed make-way line and the
 * distance as subtitle.
 */
package app.content.signal

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import app.animations.SmoothRotationCoroutine
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import theme3.FMXTheme

/**
 * Layout-only overload that works from values already resolved. backgroundColor is a raw ULong
 * colour value, as given by Color.value, and is rebuilt with Color(backgroundColor) both for the
 * card fill and for the image fade.
 */
@Composable
fun EmergencyVehicleSignal(
    shape: RoundedCornerShape,
    backgroundColor: ULong,
    rotation: State<Float>,
    subtitle: String,
    headline: String
) {
    // Order matters here: shadow comes before clip so the shadow drawn outside the shape is not
    // clipped away, and clip comes before background so the fill follows the rounded bottom
    // corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                spotColor = AppTheme.colors.i().a.value.a(),
                ambientColor = AppTheme.colors.i().a.value.a(),
                shape = shape
            )
            .clip(shape)
            .background(color = Color(backgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {
        // statusBarsPadding is applied inside the theme padding, so the emblem and text are pushed
        // below the status bar when the card sits at the top of the screen.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(AppTheme.dimensions.b().a())
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // Children of this Box are stacked in declaration order. The radial image is at the
            // bottom, then the arrow, then the 96dp circle, with the symbol drawn on top.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.emergency_services_radial),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(184.dp)
                        .drawWithContent {
                            // Drawing the content first and the rectangle second puts the gradient
                            // over the image. The top half stays untouched, and from half height
                            // the image blends fully into the card colour at the bottom edge.
                            drawContent()
                            // Fade the radial image into the background color towards the bottom
                            drawRect(
                                brush = Brush.verticalGradient(
                                    0.5f to Color.Transparent,
                                    1f to Color(backgroundColor),
                                )
                            )
                        }
                )

                // Because rotate comes before offset, the 64dp upward shift happens in the rotated
                // frame, so the arrow orbits the centre. For example, a rotation of 90 puts it
                // 64dp to the right of centre. Its 24dp size spans 52 to 76dp out, clear of the
                // 48dp circle radius and inside the 92dp image radius. Its tint follows
                // LocalContentColor.
                Icon(
                    painter = painterResource(R.drawable.emergency_services_signal_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp)
                        .rotate(rotation.value)
                        .offset(
                            y = -64.dp
                        ),
                    tint = LocalContentColor.current
                )

                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(96.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.a().d().b()),
                )

                // The 72dp symbol inside the 96dp circle leaves a 12dp ring of the circle colour.
                // Its tint comes from the theme rather than from LocalContentColor.
                Icon(
                    painter = painterResource(R.drawable.ic_emergency_services_symbol),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(72.dp),
                    tint = AppTheme.colors.a().d().a()
                )
            }

            // The outer spacing separates the headline group from the subtitle. The inner column
            // uses its own spacing between the headline and the make-way line.
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.b().b()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.b().i()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = headline,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headlineLarge
                    )

                    Text(
                        text = stringResourceLocale(R.string.make_way),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.titleLarge
                    )
                }

                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headlineMedium
                )
            }
        }
    }
}

/**
 * Type-based overload. The vehicle text is passed as headline and the distance as subtitle,
 * matching the layout overload's positional parameter order.
 */
@Composable
fun EmergencyVehicleSignal(
    emergencyVehicle: EarlyWarningTypeEnum,
    percentageRotation: Float,
    distance: String
) {
    // Signal properties
    val shape = RoundedCornerShape(
        bottomStart = FMXTheme.dimensions.corners().signal(),
        bottomEnd = FMXTheme.dimensions.corners().signal()
    )
    // remember has no key, so only the first composition seeds this state from percentageRotation.
    // Later values reach it only through the LaunchedEffect below.
    val percentageRotationState = remember { mutableFloatStateOf(percentageRotation) }
    // Keyed on percentageRotation, so each new value cancels any running SmoothRotationCoroutine
    // and starts a new one with the new target and the same state holder.
    LaunchedEffect(percentageRotation) {
        SmoothRotationCoroutine(percentageRotation, percentageRotationState)()
    }
    // The tween eases over 1000 ms towards whatever the state holds. The State object itself is
    // passed down, so the rotation value is read inside the layout overload.
    val animatedRotation = animateFloatAsState(
        targetValue = percentageRotationState.floatValue, animationSpec = tween(1000)
    )
    // Ambulance, fire department and police each have their own signal colour. Any other type
    // falls back to the secondary signal background.
    val backgroundColor = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> FMXTheme.colors.signals().emergencyVehicles.value.ambulance.value
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> FMXTheme.colors.signals().emergencyVehicles.value.fireDepartment.value
        EarlyWarningTypeEnum.POLICE -> FMXTheme.colors.signals().emergencyVehicles.value.police.value
        else -> FMXTheme.colors.background().signal().secondary()
    }
    // Fire department and police share the secondary emergency content colour, while ambulance
    // uses the primary one.
    val contentColor = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> FMXTheme.colors.content().emergency().primary()
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> FMXTheme.colors.content().emergency().secondary()
        EarlyWarningTypeEnum.POLICE -> FMXTheme.colors.content().emergency().secondary()
        else -> FMXTheme.colors.content().signal().secondary()
    }
    // Any type without a mapping gets an empty headline, while the make-way line and distance are
    // still shown.
    val emergencyVehicleText = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> stringResource(R.string.vehicle_type_ambulance)
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> stringResource(R.string.vehicle_type_fire_truck)
        EarlyWarningTypeEnum.POLICE -> stringResource(R.string.vehicle_type_police)
        else -> ""
    }
    // Providing contentColor here means the arrow's tint, and any Text that does not set its own
    // colour, picks it up.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        EmergencyVehicleSignal(
            shape,
            backgroundColor.value,
            animatedRotation,
            distance,
            emergencyVehicleText
        )
    }
}

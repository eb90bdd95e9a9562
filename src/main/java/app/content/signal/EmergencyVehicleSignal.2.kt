package app.content.signal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import app.animations.SmoothRotationCoroutine
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Maps the warning type to colours and label, then hands them to the overload that draws the
 * signal. Any type other than ambulance, fire department or police gets the secondary signal
 * colours and an empty label.
 */
@Composable
fun EmergencyVehicleSignal(
    emergencyVehicle: EarlyWarningTypeEnum,
    percentageRotation: Float,
    distance: String
) {
    // Signal properties
    val shape: Shape = RoundedCornerShape(
        bottomStart = FMXTheme.dimensions.corners().signal(),
        bottomEnd = FMXTheme.dimensions.corners().signal()
    )
    // The initial value is read only on first composition; later values reach this state through
    // the effect below.
    val percentageRotationState = remember { mutableFloatStateOf(percentageRotation) }
    // Keyed on percentageRotation, so each new value cancels the running coroutine and starts a
    // fresh one.
    LaunchedEffect(percentageRotation) {
        SmoothRotationCoroutine(percentageRotation, percentageRotationState)()
    }
    // Eases toward whatever value the coroutine last wrote, over 1000 ms.
    val animatedRotation = animateFloatAsState(
        targetValue = percentageRotationState.floatValue, animationSpec = tween(1000)
    )
    val backgroundColor = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> FMXTheme.colors.signals().emergencyVehicles.value.ambulance.value
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> FMXTheme.colors.signals().emergencyVehicles.value.fireDepartment.value
        EarlyWarningTypeEnum.POLICE -> FMXTheme.colors.signals().emergencyVehicles.value.police.value
        else -> FMXTheme.colors.background().signal().secondary()
    }
    val contentColor = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> FMXTheme.colors.content().emergency().primary()
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> FMXTheme.colors.content().emergency().secondary()
        EarlyWarningTypeEnum.POLICE -> FMXTheme.colors.content().emergency().secondary()
        else -> FMXTheme.colors.content().signal().secondary()
    }
    val emergencyVehicleText = when (emergencyVehicle) {
        EarlyWarningTypeEnum.AMBULANCE -> stringResource(R.string.vehicle_type_ambulance)
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> stringResource(R.string.vehicle_type_fire_truck)
        EarlyWarningTypeEnum.POLICE -> stringResource(R.string.vehicle_type_police)
        else -> ""
    }
    // Children pick up contentColor through LocalContentColor instead of a parameter.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        EmergencyVehicleSignal(
            shape,
            backgroundColor,
            animatedRotation,
            distance,
            emergencyVehicleText
        )
    }
}

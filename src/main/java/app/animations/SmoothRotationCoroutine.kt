package app.animations

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

// Turns rotationAngle towards each target, going the other way round when the step exceeds 180 degrees.
private suspend fun smoothRotationCoroutine(targetAngle: Float, rotationAngle: MutableFloatState) {
    snapshotFlow { targetAngle }
        .collectLatest {
            val currentAngle = rotationAngle.floatValue
            // From 350 to a target of 10, the raw step is -340; adding 360 gives +20, so the angle
            // becomes 370 and does not wrap back to 10.
            var shortestRotation = it - currentAngle
            if (shortestRotation > 180f) {
                shortestRotation -= 360
            } else if (shortestRotation < -180f) {
                shortestRotation += 360
            }
            rotationAngle.floatValue += shortestRotation
        }
}

/** The rotation step as EmergencyVehicleSignal's LaunchedEffect runs it: SmoothRotationCoroutine(target, state)(). */
class SmoothRotationCoroutine(private val targetAngle: Float, private val rotationAngle: MutableFloatState) {
    suspend operator fun invoke() = smoothRotationCoroutine(targetAngle, rotationAngle)
}

package navigation.guidance

import androidx.annotation.DrawableRes
import rge.tech.usuarios.R
import kotlin.time.Duration

/**
 * One lane of a traffic-light portal as the traffic-light views show it: where the lane goes, the
 * light's colour, and the time until the light changes (INFINITE when unknown).
 */
data class LaneItem(
    val eventId: String,
    val version: Int,
    val orientation: LaneDirection2,
    val color: LightColor,
    val phaseTimeRemaining: Duration,
    val laneIndex: Int,
    val lat: Double?,
    val lng: Double?,
) {

    /** The light's position, as the top content compares it with the next instruction's. */
    val latitude: Double? get() = lat
    val longitude: Double? get() = lng

    /** Where the lane goes, under the name the lane views read. */
    val direction: LaneDirection2 get() = orientation

    /** A blinking amber light is drawn fading in and out. */
    val isAnimated: Boolean
        get() = color == LightColor.ORANGE_BLINKING

    /** Whole seconds until the light changes; 0 when that time is unknown. */
    fun remainingSeconds(): Int =
        if (phaseTimeRemaining.isInfinite()) 0 else phaseTimeRemaining.inWholeSeconds.toInt().coerceAtLeast(0)

    enum class LaneDirection2 {
        LEFT,
        RIGHT,
        STRAIGHT,
        U_TURN,
        STRAIGHT_LEFT,
        STRAIGHT_RIGHT,
        STRAIGHT_LEFT_RIGHT,
        LEFT_RIGHT,
        UNKNOWN;

        /** The arrow drawn in the lane's light; null when there is none for this direction. */
        @DrawableRes
        fun imageRes(): Int? = when (this) {
            LEFT -> R.drawable.ic_nav_left
            RIGHT -> R.drawable.ic_nav_right
            STRAIGHT -> R.drawable.ic_nav_straight
            U_TURN -> R.drawable.ic_nav_u_turn_left
            STRAIGHT_LEFT -> R.drawable.ic_nav_straight_left
            STRAIGHT_RIGHT -> R.drawable.ic_nav_straight_right
            STRAIGHT_LEFT_RIGHT -> R.drawable.ic_nav_straight_left_right
            LEFT_RIGHT, UNKNOWN -> null
        }
    }

    enum class LightColor {
        OFF,
        GREEN,
        ORANGE,
        ORANGE_BLINKING,
        RED
    }
}

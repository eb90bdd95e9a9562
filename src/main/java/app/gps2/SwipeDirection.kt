package app.gps2

/**
 * The direction of a fling, from its angle in degrees (0 right, 90 up, counter-clockwise).
 */
enum class SwipeDirection {
    up, down, left, right;

    companion object {
        /** True when the angle lies in [init, end). */
        fun inRange(angle: Double, init: Float, end: Float): Boolean = angle >= init && angle < end
    }
}

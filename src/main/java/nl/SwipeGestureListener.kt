/*
 * Maps a fling to one of four directions by the angle from its start point to its end point. Only
 * a downward fling has an effect: it hides the view of the ToastViewHolder that this listener is
 * cast to.
 */
package nl

import android.view.GestureDetector
import android.view.MotionEvent
import app.gps2.SwipeDirection
import kotlin.math.atan2
import app.hud.views.ToastViewHolder

open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    final override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

        e1?.run {
            val deltaX = (e2.x - e1.x).toDouble()
            // The subtraction is reversed because screen y grows downward, so an upward swipe
            // gives a positive deltaY.
            val deltaY = (e1.y - e2.y).toDouble()
            // Direction of the fling in degrees, in the range 0..360
            val radians = atan2(deltaY, deltaX) + Math.PI
            // Adding PI and then 180 degrees makes a full turn, so the modulo just makes the atan2
            // angle non-negative. A straight-up swipe gives 90 + 180 + 180 = 450, and 450 % 360 =
            // 90, which is up.
            val degree = (radians * 180 / Math.PI + 180) % 360

            when {
                SwipeDirection.inRange(degree, 45f, 135f) -> SwipeDirection.up
                SwipeDirection.inRange(degree, 0f, 45f) || SwipeDirection.inRange(degree, 315f, 360f) -> SwipeDirection.right
                SwipeDirection.inRange(degree, 225f, 315f) -> SwipeDirection.down
                else -> SwipeDirection.left
            }.also {
                // A downward fling hides the toast
                if (it == SwipeDirection.down) (this@SwipeGestureListener as ToastViewHolder).view.hide()
            }
        }

        // The fling is never reported as consumed, and nothing is computed when e1 is null.
        return false
    }
}

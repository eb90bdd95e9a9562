/*
 * Lets the user drag a target view down and up, then on release flings it, dismisses it or snaps
 * it back to hiddenY. onTouch turns each move into a y delta that moveBy applies, and moveBy never
 * lets the view rise above hiddenY. Gesture state sits in the single TouchState object, which
 * every implementation shares and which is kept between gestures.
 */
package app.overlay

import android.content.res.Resources
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation

/**
 * Interface gezamenlijk drag to dismiss component
 */
interface DismissTouchListener : View.OnTouchListener {
    val targetView: View?
    val dismissAction: (() -> Unit)?
    val isTranslated: Boolean
    val isTouchEnabled: Boolean
    val hiddenY: Float

    /**
     * Applies the delta with a zero-length animation, or jumps straight to hiddenY if the new y
     * would be above it. The view must be a ViewGroup or the cast throws.
     */
    fun moveBy(view: View, y: Float) {
        if (view.y + y < hiddenY) {
            view.animateToHidden(duration = 0)
            return
        }
        val group = view as ViewGroup
        group.animate().run {
            translationY(group.translationY + y)
            setDuration(0)
            start()
        }
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (isTouchEnabled) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // dragging is set back to true on an up or any other non-move action. Each
                    // move while it is still true clears the shared tracker, or obtains one if
                    // none exists.
                    if (TouchState.dragging) {
                        if (TouchState.velocityTracker != null) {
                            TouchState.velocityTracker?.clear()
                        } else {
                            TouchState.velocityTracker = VelocityTracker.obtain()
                        }

                        TouchState.velocityTracker?.addMovement(event)
                    }

                    TouchState.velocityTracker?.also { velocityTracker ->
                        velocityTracker.addMovement(event)
                        velocityTracker.computeCurrentVelocity(1000)
                        TouchState.velocityY = velocityTracker.yVelocity
                    }

                    targetView?.let { view ->
                        val y = if (isTranslated) event.y + view.translationY else event.y
                        val diff = y - TouchState.lastY
                        TouchState.lastY = y

                        // Because dragging starts true, a first downward move only records lastY
                        // and clears the flag. After that, downward moves follow the finger: lastY
                        // 100 and y 130 move the view 30 px. Upward moves follow whenever the view
                        // is still below hiddenY.
                        if (diff > 0 && !TouchState.dragging) {
                            moveBy(view, diff)
                            return true
                        } else if (diff <= 0 && view.y > hiddenY) {
                            moveBy(view, diff)
                            return true
                        } else {
                            TouchState.dragging = false
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    TouchState.velocityTracker?.recycle()
                    TouchState.velocityTracker = null
                    TouchState.dragging = true

                    // Releasing faster than 3.5 screen heights per second starts a fling, so on a
                    // 2000 px display that is 7000 px/s. Otherwise the view dismisses if its y is
                    // more than 30% of the screen height (600 px there), or else animates back to
                    // hiddenY in 200 ms.
                    targetView?.let { view ->
                        if (TouchState.velocityY > getScreenHeight() * 3.5f) {
                            val fling = FlingAnimation(view, DynamicAnimation.TRANSLATION_Y).apply {
                                setStartVelocity(TouchState.velocityY)
                                addUpdateListener(FlingCancelListener(this@DismissTouchListener, this))
                                start()
                            }
                            fling.addEndListener(AnimationEndListener(this@DismissTouchListener))
                        } else {
                            if (view.y > getScreenHeight() * 0.3f) {
                                TouchState.lastY = 0f
                                TouchState.velocityY = 0f
                                dismissAction?.invoke()
                            } else {
                                view.animateToHidden()
                            }
                        }
                    }
                }
                else -> TouchState.dragging = true
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // While touch is disabled, lastY still follows the finger, so re-enabling starts from
            // the current position.
            TouchState.lastY = event.y
        }
        return false
    }

    object TouchState {
        var dragging = true
        var velocityTracker: VelocityTracker? = null

        @JvmField
        var lastY = 0f
        @JvmField
        var velocityY = 0f
    }

    fun View.animateToHidden(duration: Long = 200) = animate().run {
        y(hiddenY)
        setDuration(duration)
        start()
    }

    companion object {
        @JvmStatic
        fun getScreenHeight(): Int {
            return Resources.getSystem().displayMetrics.heightPixels
        }
    }
}

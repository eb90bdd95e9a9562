package app.hud2

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.coroutines.ViewUtils.setVisible
import app.progress.ContextUtils
import rge.tech.usuarios.R

/**
 * Animation helpers for the HUD activity. Each method queues up another command on the given [View]'s
 * [android.view.ViewPropertyAnimator].
 */
object HudAnimations {
    /**
     * Slides the view out, sideways or upwards, and fades it out. This is an opposite method to
     * [slideInHud].
     *
     * @param view The HUD View (root)
     */
    @JvmStatic
    fun slideOutHud(view: View) {
        val isRightToLeft = ContextUtils.isRtl(view.getContext())

        // ViewPropertyAnimator starts on its own at the next frame, so no start call is needed.
        val anim: ViewPropertyAnimator = view.animate()
        anim.setDuration(250L)
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        // Right-to-left layouts slide sideways by one full block size, and others slide upward by
        // the same amount.
        if (isRightToLeft) {
            anim.translationX(
                -view.getContext().resources.getDimensionPixelSize(R.dimen.hud_block_size)
                    .toFloat()
            )
        } else {
            // Hide the top of the HUD
            anim.translationY(
                -view.getContext().resources.getDimensionPixelSize(R.dimen.hud_block_size)
                    .toFloat()
            )
        }

        anim.alpha(0f)
        // GONE is applied only at the end, so the view keeps its layout space while fading.
        anim.withEndAction(Runnable { view.setVisibility(View.GONE) })
    }

    /**
     * Slides the HUD into view from the side or from the top and fades it in.
     *
     * @param view       The HUD View (root)
     * @param finalAlpha The alpha to end at, 1 when null
     */
    @JvmStatic
    fun slideInHud(view: View, finalAlpha: Float?) {
        val isRightToLeft = ContextUtils.isRtl(view.getContext())
        // The slide-in starts half a block away, while slideOutHud moves a full block, so the two
        // distances differ.
        if (isRightToLeft) {
            // Hide half way to the left of the screen
            view.translationX = -view.getContext().resources.getDimensionPixelSize(R.dimen.hud_block_size)
                .toFloat() / 2
        } else {
            view.translationY = -view.getContext().resources.getDimensionPixelSize(R.dimen.hud_block_size)
                .toFloat() / 2
        }

        // Alpha is zeroed before the view is made visible, so it never flashes at full opacity.
        view.alpha = 0f
        setVisible(view, true, false)

        val alpha = finalAlpha ?: 1.0f

        val anim: ViewPropertyAnimator = view.animate()
        anim.setDuration(250L)
        anim.setInterpolator(AccelerateDecelerateInterpolator())
        if (isRightToLeft) {
            anim.translationX(0f)
        } else {
            anim.translationY(0f)
        }

        anim.alpha(alpha)
        anim.withEndAction(Runnable { view.setAlpha(alpha) })
    }

    /**
     * Animate a [View] to move and grow to the position and size of another view.
     *
     * @param from The view that is animated
     * @param to   The view whose position and size are the target
     */
    @JvmStatic
    fun animateToView(from: View, to: View?, onAnimationEnd: () -> Unit) {
        // Setup end location
        to!!.requestLayout()

        // Screen coordinates are used so the two views may sit in different parents.
        val firstPosition = IntArray(2)
        from.getLocationOnScreen(firstPosition)
        val finalPosition = IntArray(2)
        to.getLocationOnScreen(finalPosition)

        val deltaX = (finalPosition[0] - firstPosition[0]).toFloat()
        val deltaY = (finalPosition[1] - firstPosition[1]).toFloat()
        // from must already be measured with a nonzero size, because its width and height are the
        // divisors. Example: 100 px to 150 px gives scale 1.5 and sizeDiffX 50.
        val deltaScaleX = to.measuredWidth.toFloat() / from.measuredWidth
        val deltaScaleY = to.measuredHeight.toFloat() / from.measuredHeight
        val sizeDiffX = (from.measuredWidth * deltaScaleX) - from.measuredWidth
        val sizeDiffY = (from.measuredHeight * deltaScaleY) - from.measuredHeight

        val anim: ViewPropertyAnimator = from.animate()
        anim.setDuration(250L)
        // Scaling grows around the default centre pivot, so half the size difference is added to
        // line up the corners. Example: deltaX 40 with sizeDiffX 50 gives translationX 65.
        anim.translationX(deltaX + sizeDiffX / 2)
        anim.translationY(deltaY + sizeDiffY / 2)
        anim.scaleX(deltaScaleX)
        anim.scaleY(deltaScaleY)
        anim.setInterpolator(AccelerateDecelerateInterpolator())

        anim.withEndAction(ResetViewRunnable(from, onAnimationEnd))
    }
}

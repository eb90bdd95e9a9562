/*
 * Horizontal RecyclerView that loops through twelve app icons and keeps itself moving with a
 * repeating animation. The adapter reports an effectively endless item count and maps each
 * position onto iconSequence. A 10-second ValueAnimator drives AutoScrollListener and restarts
 * itself whenever it ends; it starts on attach and stops on detach. Touch moves update
 * scrollDirection from the finger's horizontal motion.
 */
package nl.talririx.features.pro.common.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autoscroll.AutoScrollAttachListener
import pro.ui.AutoScrollListener
import pro.ui.IconViewHolder

import nl.talririx.models.enums.AppIcon

import app.core.coroutines.ViewUtils

class ProAppIconAutoScrollerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {

    var animator: ValueAnimator? = null

    // scroll direction is either -1 or 1
    var scrollDirection: Int = 1
    /**
     * The raw X of the last touch event, or null when no drag is in progress.
     */
    var lastTouchX: Float? = null

    /**
     * The indexes run from 0 to 11 with no gaps, and onBindViewHolder matches positions against
     * them.
     */
    val iconSequence: List<Pair<Int, AppIcon>> = listOf(
        0 to AppIcon.FM_OLD_SKOOL,
        1 to AppIcon.HELM_3D_PINK,
        2 to AppIcon.HELM_3D_BLUE,
        3 to AppIcon.SPEED_TRAP,
        4 to AppIcon.FM_HELD_SKOOL_SIMPLE,
        5 to AppIcon.SPEED_CAM,
        6 to AppIcon.SPEED_CAM_3D,
        7 to AppIcon.SPEED_3D,
        8 to AppIcon.FM_SIMPLE_BLACK,
        9 to AppIcon.HELM_BLUE,
        10 to AppIcon.SMILEY,
        11 to AppIcon.SUPER_FM,
    )

    init { // Kotlin's nearest equivalent to a constructor

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Setting the itemCount to Integer.MAX_VALUE is a hack to "simulate" infinite scrolling when being auto scrolled
            override fun getItemCount(): Int = Int.MAX_VALUE

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                IconViewHolder(parent)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val iconHolder = (holder as IconViewHolder)

                // The position is shifted by one before the modulo. Position 0 shows HELM_3D_PINK,
                // and position 11 wraps to index 0, FM_OLD_SKOOL. The FM_FANCY fallback applies
                // only if an index is missing from the list.
                val iconIndex = iconSequence.firstOrNull { (i, _) ->
                    i == (position + 1) % iconSequence.size
                }?.second ?: AppIcon.FM_FANCY // fancy default

                iconHolder.binding.icon.setImageResource(iconIndex.appIcon)
            }
        }

        ViewUtils.addAttachListener(this, AutoScrollAttachListener(this))
    }

    /**
     * Restarts the auto scroll animation.
     */
    fun restartAnimation() {
        // Listeners are removed before cancel, because cancel also calls onAnimationEnd, which
        // would otherwise start a new loop.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()

        // Counts from 0 to 10,000 over 10,000ms, so one loop lasts ten seconds.
        val animator = ValueAnimator.ofInt(0, 10_000)
        animator.duration = 10_000L
        animator.addUpdateListener(AutoScrollListener(this))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Each completed loop starts the next one, which makes the animation run
                // indefinitely.
                restartAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()

        this.animator = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Same order as in restartAnimation, so detaching does not trigger a restart through
        // onAnimationEnd.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // start dragging, start from new position
                    lastTouchX = e.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    // update our scroll direction
                    lastTouchX?.let {
                        // A finger moving left, with rawX decreasing, gives 1. Moving right, or no
                        // horizontal change, gives -1.
                        scrollDirection = if (it > e.rawX) 1 else -1 // left or right
                    }
                    lastTouchX = e.rawX
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // release things
                    lastTouchX = null
                }
            }
        }

        // Passing the event on keeps RecyclerView's own drag scrolling working.
        return super.onTouchEvent(e)
    }
}

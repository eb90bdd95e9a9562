package app.pricing

import android.app.Activity
import databinding.ViewPopupFavoriteDestinationBinding as PinnedView
import nl.talririx.fmx.activities.main.MainActivity

/**
 * class: ViewAction, runs one of two actions: finishing an activity
 * or animating a view back to its full scale
 * @param payload is the payload to apply the action
 * @param number is the action id
 */
class ViewAction(private val payload: Any, private val number: Int) : () -> Unit {

    /**
     * Only TO_FINISH finishes the activity. Any other number treats the payload as a PinnedView,
     * and a payload of the wrong type throws ClassCastException.
     */
    override fun invoke() {
        when (number) {
            TO_FINISH -> (payload as Activity).finish()
            else -> {
                val item = payload as PinnedView
                MainActivity.TAG_NONE
                // The pivot is the bottom-left corner, so scaling returns to full size from there.
                item.view.pivotY = item.view.measuredHeight.toFloat()
                item.view.pivotX = 0f
                item.view.animate().scaleY(1f).scaleX(1f).setDuration(100).start()
            }
        }
    }

    companion object {
        const val TO_FINISH = 0
    }
}

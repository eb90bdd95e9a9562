/*
 * Dims a NightmodeImageView while a touch is held, and restores full alpha on release, on cancel,
 * or when a drag leaves the touched view's bounds. The bounds are recorded on ACTION_DOWN and read
 * by later ACTION_MOVE events, so a move relies on a preceding down. Every event returns false.
 */
package app.nightmode

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.core.coroutines.ViewUtils
import nl.talririx.fmcore.views.nightmode.NightmodeImageView

class NightmodeTouchListener(private val imageView: NightmodeImageView) : View.OnTouchListener {

    /**
     * Single slot holding the view's bounds in parent coordinates, replaced on each ACTION_DOWN
     * and null before the first one.
     */
    private val touchBounds = arrayOfNulls<Rect>(1)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (v == null || event == null) return false

        when (event.action) {
            //User touches the button
            MotionEvent.ACTION_DOWN -> {
                this.touchBounds[0] = Rect(
                        v.left,
                        v.top,
                        v.right,
                        v.bottom
                )
                //Change button alpha value when user tapped on screen!
                ViewUtils.setViewAlpha(imageView, ViewUtils.IMAGE_BUTTON_TAP_ALPHA)
            }
            //User stops touching the button
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                //  restore alpha
                ViewUtils.setViewAlpha(imageView, 1.0f)
            }
            //User is dragging his finger over the button
            MotionEvent.ACTION_MOVE -> {
                // Event x and y are relative to the view, so adding left and top puts them in the
                // same parent coordinates as touchBounds. For example, left 100 plus x 30 gives
                // 130, which lies inside a rect spanning 100 to 200.
                val contains = this.touchBounds[0]!!.contains(
                        v.left + event.x.toInt(),
                        v.top + event.y.toInt()
                )

                if (!contains) {
                    //  restore alpha
                    ViewUtils.setViewAlpha(imageView, 1.0f)
                }

                return false
            }
        }
        return false
    }
}

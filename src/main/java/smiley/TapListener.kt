/*
 * Runs onTap on each confirmed single tap, then returns the superclass's default result.
 */
package smiley

import android.view.GestureDetector
import android.view.MotionEvent

class TapListener(
    private val onTap: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onTap()
        return super.onSingleTapConfirmed(e)
    }
}

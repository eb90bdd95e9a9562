/*
 * Forwards each touch to the activity's gesture detector and finishes the activity when the
 * detector reports a handled gesture; every touch is consumed.
 */
package telvavex

import android.view.MotionEvent
import android.view.View
import nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity

class SwipeGestureListener(private val activity: TelvaVexAlertActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (activity.gestureDetector?.onTouchEvent(event) == true) {
            activity.finish()
        }
        return true
    }
}

package app.hud.views

import android.view.MotionEvent
import android.view.View
import nl.talririx.features.hud.views.custom.HUDToastView

/**
 * Forwards touch events of the toast to its gesture detector.
 */
class HUDToastTouchListener(val hudToastView: HUDToastView) : View.OnTouchListener {

    /**
     * Returning the detector's result marks the touch consumed only when it handled it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        hudToastView.detector.onTouchEvent(event)
}

/*
 * On every draw pass, recomputes the screen position just above the bottom of the alert holder and
 * stores it in signalView.signalState.
 */
package app.ui.views

import android.view.View
import android.view.ViewTreeObserver
import app.core.coroutines.dpToPixels
import views.screenY
import nl.talririx.fmx.views.SignalView

class SignalViewDrawListener(val signalView: SignalView) :
    ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        // Alert view's Y position plus its measured height, minus 16dp; 0 while it is hidden
        val binding = signalView.binding

        val alertBinding = binding.alertViewHolder
        var y = 0
        if (alertBinding.root.visibility == View.VISIBLE) {
            val drawRectangle = alertBinding.root
            val screenY = drawRectangle.screenY
            y =
                screenY + alertBinding.root.measuredHeight - dpToPixels(16)
        }

        // Written only on change. Example: screenY 400, height 120 and 16dp at density 2 (32 px)
        // give 488.
        if (signalView.signalState != y) {
            signalView.signalState = y
        }
    }
}

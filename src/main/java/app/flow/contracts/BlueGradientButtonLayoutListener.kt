package app.flow.contracts

import android.view.ViewTreeObserver
import nl.talririx.views.BlueGradientButton

/** Redraws the button once laid out, so its rounded clip takes the inner card's new size. */
class BlueGradientButtonLayoutListener(private val button: BlueGradientButton) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        button.invalidate()
    }
}

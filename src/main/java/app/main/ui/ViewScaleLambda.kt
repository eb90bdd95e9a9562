/*
 * Shrinks a view uniformly by up to ten percent: scale 0 leaves it at 1.0, scale 1 gives 0.9, and
 * 0.5 gives 0.95.
 */
package app.main.ui

import android.view.View

class ViewScaleLambda(val scale: Float) : (View) -> Unit {
    override fun invoke(view: View) {
        view.scaleX = 1 - 0.1f * scale
        view.scaleY = 1 - 0.1f * scale
    }
}

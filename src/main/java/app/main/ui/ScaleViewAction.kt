/*
 * Scales a view uniformly from 0.9 at scale 0 to 1.0 at scale 1; a scale of 0.5 gives 0.95.
 */
package app.main.ui

import android.view.View

class ScaleViewAction(private val scale: Float) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val scale = 0.9f + (0.1f * scale)
        view.scaleX = scale
        view.scaleY = scale
    }
}

/*
 * Switches a GradientTextView between its night colour with no shader (true) and its day colour
 * with its gradient shader (false). Usable wherever a (Boolean) -> Unit is expected.
 */
package app.ui.text

import android.graphics.Paint
import nl.talririx.fmcore.views.text.GradientTextView

class ShaderToggle(private val view: GradientTextView) : (Boolean) -> Unit {

    override fun invoke(isInverse: Boolean) {
        val paint: Paint = view.paint

        if (isInverse) {
            view.setOverrideTextColor(view.nightTextColor)
            paint.shader = null
        } else {
            view.setOverrideTextColor(view.dayTextColor)
            paint.shader = view.shader
        }
    }
}

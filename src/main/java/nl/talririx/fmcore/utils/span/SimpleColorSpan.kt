/*
 * A character span that only recolours text: updateDrawState sets the paint's colour to color each
 * time the spanned text is drawn.
 */
package nl.talririx.fmcore.utils.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.annotation.ColorInt

/** Draws the spanned text in [color]. */
class SimpleColorSpan(@ColorInt val color: Int) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}

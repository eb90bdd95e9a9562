/*
 * Uses MultiButton drawing but replaces the computed corner radius with a fixed 8 dp after every
 * size change.
 */
package nl.talririx.fmcore.views.button

import android.content.Context
import android.util.AttributeSet
import app.core.coroutines.dpToPx

open class RectangleMultiButton(context: Context, attributeSet: AttributeSet) : MultiButton(context, attributeSet) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = dpToPx(8)
    }
}

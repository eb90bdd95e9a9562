/*
 * Clickable text span that runs the supplied action when tapped and keeps the text's normal paint.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action.invoke()

    /**
     * The empty override skips ClickableSpan's link color and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        /* do nothing */
    }
}

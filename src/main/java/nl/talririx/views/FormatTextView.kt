/*
 * Sets its text once, from a format attribute and up to two arguments read from XML.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.di2.StyleableIds

class FormatTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.FORMAT_TEXT_VIEW, 0, 0)
        try {
            val format = a.getString(2)
            val a1 = a.getString(0)
            val a2 = a.getString(1)
            // An empty or missing format leaves the text alone. Two non-empty arguments fill both
            // slots, the first alone fills one, and a second argument without the first is
            // ignored.
            if (format != null && format.isNotEmpty()) {
                val text: String = if (a1 != null && a1.isNotEmpty() && a2 != null && a2.isNotEmpty()) {
                    String.format(format, a1, a2)
                } else if (a1 != null && a1.isNotEmpty()) {
                    String.format(format, a1)
                } else {
                    format
                }
                setText(text)
            }
        } finally {
            a.recycle()
        }
    }
}

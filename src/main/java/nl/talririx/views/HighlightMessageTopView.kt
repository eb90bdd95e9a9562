/*
 * Inflates a message layout with a title and a body, adds it as the only child, and requires both
 * text views. If one is missing, it throws a NullPointerException naming the first missing id.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class HighlightMessageTopView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_highlight_message_top,
            this,
            false
        )

        // The child is added before the checks, so the layout is already attached when a missing
        // id throws.
        addView(view)

        // Both message views are required; the id of the first missing one is reported
        var missingId = R.id.messageBody
        if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.messageBody) != null) {
            missingId = R.id.messageTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.messageTitle) != null) {
                // The cast fails with ClassCastException unless the layout's root is a
                // NightmodeLinearLayout.
                view as NightmodeLinearLayout

                // Full width and content height are set on this view itself.
                this.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Inflates a toolbar action layout into this view, checks that its icon and text children exist,
 * wraps them in a TextContainerBinding and makes the inflated root clickable. Construction throws
 * an exception naming the first missing child, so a layout that lacks either id cannot be used.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.TextContainerBinding
import app.obvitra.PribeTraToolbarAction
import nl.talririx.fmcore.views.BaseView
import pairing.PairingReviewClickListener
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class ToolbarActionView(context: Context, attributeSet: AttributeSet?) :
    BaseView(context, attributeSet) {
    var listener: PribeTraToolbarAction? = null

    val binding: TextContainerBinding

    init {

            // attachToRoot is false, so inflate returns the layout's own root rather than this
            // view. The child lookups and the ConstraintLayout cast below need that root, and
            // addView attaches it once afterwards.
            val root = LayoutInflater.from(context).inflate(
                R.layout.view_toolbar_action,
                this,
                false
            )

        val iconId = R.id.actionIcon
        val icon: ImageView? = ViewBindings.findChildViewById(root, iconId)
        val textId = R.id.actionText
        // The text child is looked up only when the icon exists, so at most one missing id is
        // reported.
        val text: TextView? = if (icon != null) {
            ViewBindings.findChildViewById(root, textId)
        } else {
            null
        }
        if (icon == null || text == null) {
            // The icon is checked first. If the icon is missing, the message names actionIcon's
            // resource; if only the text is missing, it names actionText's.
            val missingId: Int =
                if (icon == null) iconId else textId
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resourceName
                )
            )
        }

        // The cast requires the layout's root element to be a ConstraintLayout; otherwise
        // construction throws ClassCastException.
        binding = TextContainerBinding(root as ConstraintLayout, root, text)
            addView(root)

            // Clicks on the inflated root, not on this container, go to a
            // PairingReviewClickListener built from this view and the constant 1.
            root.setOnClickListener(PairingReviewClickListener(this, 1))
        }
}

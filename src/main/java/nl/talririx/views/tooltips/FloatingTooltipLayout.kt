/*
 * Inflates the tooltip layout, requires both containers, the text view and all six arrow images,
 * and reads three string attributes once during construction. The direction attribute picks the
 * container: "down" shows the down container and hides the other, "none" hides every arrow, and
 * any other value, including null, shows the upper container. Inside the chosen container the
 * arrow attribute leaves exactly one of the left, center and right images visible. Changing the
 * attributes after construction has no effect, since nothing re-reads them.
 */
package nl.talririx.views.tooltips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.di2.StyleableIds
import rge.tech.usuarios.R

/**
 * Tooltip with a text and an arrow; the attributes set the text, the direction and the arrow position.
 */
class FloatingTooltipLayout(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_floating_tooltip, this, false)
        addView(view)
        // The root was inflated against this LinearLayout, so its layout params are LinearLayout
        // params. These extend MarginLayoutParams, which lets the casts below succeed. The cast
        // here throws ClassCastException if the layout root is not a ConstraintLayout.
        val tooltipParentContainer = view as ConstraintLayout

        // Fails on the first required child view the layout lacks
        fun <T : View> requireChildView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val tooltipContainer = requireChildView<RelativeLayout>(R.id.tooltipContainer)
        val tooltipDownContainer = requireChildView<RelativeLayout>(R.id.tooltipDownContainer)
        val tooltipTextView = requireChildView<TextView>(R.id.tooltipTextView)
        val tooltipTriangleCenter = requireChildView<ImageView>(R.id.tooltipTriangleCenter)
        val tooltipTriangleDownCenter = requireChildView<ImageView>(R.id.tooltipTriangleDownCenter)
        val tooltipTriangleDownLeft = requireChildView<ImageView>(R.id.tooltipTriangleDownLeft)
        val tooltipTriangleDownRight = requireChildView<ImageView>(R.id.tooltipTriangleDownRight)
        val tooltipTriangleLeft = requireChildView<ImageView>(R.id.tooltipTriangleLeft)
        val tooltipTriangleRight = requireChildView<ImageView>(R.id.tooltipTriangleRight)

        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.floatingTooltipLayout,
                0,
                0
        )

        // Index 2 holds the message, 0 the direction and 1 the arrow. Each is null when the
        // attribute is not set.
        try {
            val message = attributes.getString(2)
            val direction = attributes.getString(0)
            val arrow = attributes.getString(1)

            // With "none" all six arrows are hidden, but neither container's visibility is
            // touched, so each keeps the visibility the layout file gives it.
            if (direction == "none") {
                val params: MarginLayoutParams = tooltipParentContainer.layoutParams as MarginLayoutParams
                // Only the none and down branches zero the top margin; every other direction keeps
                // the top margin inflated from the layout file.
                params.topMargin = 0 //Tooltip top

                tooltipTriangleLeft.visibility = View.GONE
                tooltipTriangleCenter.visibility = View.GONE
                tooltipTriangleRight.visibility = View.GONE

                tooltipTriangleDownLeft.visibility = View.GONE
                tooltipTriangleDownCenter.visibility = View.GONE
                tooltipTriangleDownRight.visibility = View.GONE
            } else {
                if (direction == "down") {
                    val params: MarginLayoutParams = tooltipParentContainer.layoutParams as MarginLayoutParams
                    params.topMargin = 0 //Tooltip top

                    tooltipContainer.visibility = View.GONE
                    tooltipDownContainer.visibility = View.VISIBLE

                    // Any arrow value other than left or center, including null, shows the right
                    // arrow. Example: direction "down" with arrow "center" leaves only
                    // tooltipTriangleDownCenter visible among the down arrows.
                    when (arrow) {
                        "left" -> {
                            tooltipTriangleDownLeft.visibility = View.VISIBLE
                            tooltipTriangleDownCenter.visibility = View.GONE
                            tooltipTriangleDownRight.visibility = View.GONE

                        }
                        "center" -> {
                            tooltipTriangleDownLeft.visibility = View.GONE
                            tooltipTriangleDownCenter.visibility = View.VISIBLE
                            tooltipTriangleDownRight.visibility = View.GONE
                        }
                        else -> {
                            tooltipTriangleDownLeft.visibility = View.GONE
                            tooltipTriangleDownCenter.visibility = View.GONE
                            tooltipTriangleDownRight.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Every direction other than none and down, including a missing one, lands
                    // here. The down arrows are not changed in this branch, but they are hidden
                    // because their container is gone.
                    tooltipContainer.visibility = View.VISIBLE
                    tooltipDownContainer.visibility = View.GONE

                    // Same fallback as above: an unknown or missing arrow value shows
                    // tooltipTriangleRight.
                    when (arrow) {
                        "left" -> {
                            tooltipTriangleLeft.visibility = View.VISIBLE
                            tooltipTriangleCenter.visibility = View.GONE
                            tooltipTriangleRight.visibility = View.GONE
                        }
                        "center" -> {
                            tooltipTriangleLeft.visibility = View.GONE
                            tooltipTriangleCenter.visibility = View.VISIBLE
                            tooltipTriangleRight.visibility = View.GONE
                        }
                        else -> {
                            tooltipTriangleLeft.visibility = View.GONE
                            tooltipTriangleCenter.visibility = View.GONE
                            tooltipTriangleRight.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // A null or empty message leaves whatever text the layout file sets on the text view.
            if (!message.isNullOrEmpty()) {
                tooltipTextView.text = message
            }
        } finally {
            // Runs even if a cast or view update above throws, so the typed array is always
            // recycled.
            attributes.recycle()
        }
    }
}

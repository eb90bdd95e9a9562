/*
 * Fills an inflated map-pin layout with an icon, a text label and colours, acting as a
 * View-to-Unit function so it can be passed to generatePinCoroutine. invoke looks up nine required
 * child views and throws a NullPointerException naming the resource if any is absent. It then
 * shows the right details box only when the text is non-empty, keeps the left box driven by a
 * constant false, and applies the same background, text and colours to both boxes.
 */
package app.progress

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.visible
import rge.tech.usuarios.R

/**
 * iconRes is the main pin image, backgroundColor tints the details background, textColor styles
 * its text, and showIcon toggles the small icon beside the text.
 */
class PinBinder(
    private val iconRes: Int,
    private val text: String,
    private val context: Context,
    private val backgroundColor: Int,
    private val textColor: Int,
    private val showIcon: Boolean
) : (@ParameterName("p1") View) -> Unit {
    override fun invoke(view: View) {
        // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
        val root: ConstraintLayout = view as ConstraintLayout
        val pinIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.pinIcon)
            ?: throw missingView(view, R.id.pinIcon)
        val pinLeftDetails = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pinLeftDetails)
            ?: throw missingView(view, R.id.pinLeftDetails)
        val pinLeftDetailsDarkLayer = ViewBindings.findChildViewById<View>(view, R.id.pinLeftDetailsDarkLayer)
            ?: throw missingView(view, R.id.pinLeftDetailsDarkLayer)
        val pinLeftDetailsIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.pinLeftDetailsIcon)
            ?: throw missingView(view, R.id.pinLeftDetailsIcon)
        val pinLeftDetailsText = ViewBindings.findChildViewById<TextView>(view, R.id.pinLeftDetailsText)
            ?: throw missingView(view, R.id.pinLeftDetailsText)
        val pinRightDetails = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pinRightDetails)
            ?: throw missingView(view, R.id.pinRightDetails)
        val pinRightDetailsDarkLayer = ViewBindings.findChildViewById<View>(view, R.id.pinRightDetailsDarkLayer)
            ?: throw missingView(view, R.id.pinRightDetailsDarkLayer)
        val pinRightDetailsIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.pinRightDetailsIcon)
            ?: throw missingView(view, R.id.pinRightDetailsIcon)
        val pinRightDetailsText = ViewBindings.findChildViewById<TextView>(view, R.id.pinRightDetailsText)
            ?: throw missingView(view, R.id.pinRightDetailsText)
        // A null or empty text leaves the details box hidden and skips all styling below.
        val filledPinRightDetails = text.isNotNullOrEmpty()
        val filledPinLeftDetails = false
        view.let {
            pinIcon.setImageResource(iconRes)
            pinRightDetails.visible(filledPinRightDetails, false)
            // Left box visibility follows filledPinLeftDetails, which is fixed to false above.
            pinLeftDetails.visible(filledPinLeftDetails, true)
            if (filledPinRightDetails) {
                // Get a mutable copy of the drawable resource
                val backgroundDrawable =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corner_pin_details)?.mutate()
                // Set the background color if the drawable is a GradientDrawable
                (backgroundDrawable as? GradientDrawable)?.setColor(backgroundColor)
                // Set the background of pinRightDetails to the modified drawable
                pinRightDetails.background = backgroundDrawable
                // Set the text and text color of the pinRightDetailsText
                pinRightDetailsText.text = text
                pinRightDetailsText.setTextColor(textColor)
                // Manage the visibility of the icon
                pinRightDetailsIcon.visible(showIcon, false)
                // The left box receives the same mutated drawable instance as the right box, so
                // both share one background object.
                pinLeftDetails.background = backgroundDrawable
                pinLeftDetailsText.text = text
                pinLeftDetailsText.setTextColor(textColor)
                pinLeftDetailsIcon.visible(showIcon, false)
            }
        }
    }

    /**
     * Returns rather than throws so callers can throw it after the elvis operator; getResourceName
     * gives the full package:type/entry name for the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}

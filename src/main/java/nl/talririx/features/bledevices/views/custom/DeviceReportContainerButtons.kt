/*
 * Builds a compound view from the view_device_report_buttons layout during construction, so it
 * works both from XML and from code. It checks that six named children exist and stops with an
 * exception naming the first missing id, in the same way a generated binding fails. It then adds
 * the inflated root as its only child, at full width and wrapped height. The child lookups are
 * local values and are dropped afterwards, so this class keeps no references to the icons,
 * containers or titles.
 */
package nl.talririx.features.bledevices.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class DeviceReportContainerButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        this.initComponent()
    }

    private fun initComponent() {
        // Inflated with no parent and not attached, so any layout params on the root are dropped.
        // addView in bindChildren supplies new ones.
        val view = LayoutInflater.from(context).inflate(R.layout.view_device_report_buttons, null, false)

        this.bindChildren(view)
    }

    /**
     * Each elvis branch ends in a Nothing-returning throw, so the return never completes. The root
     * must be a NightmodeLinearLayout, or the cast before addView throws ClassCastException.
     */
    private fun bindChildren(rootView: View) {
        // region Views
        val iconLeft = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iconLeft)
            ?: return rootView.throwNullPointerException(R.id.iconLeft)

        val iconRight = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iconRight)
            ?: return rootView.throwNullPointerException(R.id.iconRight)

        val leftContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.leftContainer)
            ?: return rootView.throwNullPointerException(R.id.leftContainer)

        val rightContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rightContainer)
            ?: return rootView.throwNullPointerException(R.id.rightContainer)

        val titleLeft = ViewBindings.findChildViewById<NightmodeTextView>(rootView, R.id.titleLeft)
            ?: return rootView.throwNullPointerException(R.id.titleLeft)

        val titleRight = ViewBindings.findChildViewById<NightmodeTextView>(rootView, R.id.titleRight)
            ?: return rootView.throwNullPointerException(R.id.titleRight)
        // endregion

        this@DeviceReportContainerButtons.addView(rootView as NightmodeLinearLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    // Fails the same way a generated view binding does when a child view is missing
    private fun View.throwNullPointerException(id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException instead if the id itself cannot be
        // resolved.
        val resourceName = this.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

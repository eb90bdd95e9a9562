/*
 * Creates a banner as a compound view inflated from fm_two_banner_view during construction. It
 * first checks that five children exist, including a button, title, description and spacer, and
 * throws an exception naming any missing id. It then adds the inflated root, which must be a
 * NightmodeRoundedView, so that it fills this layout in both directions. Finally it clears this
 * container's own background so only the rounded root is drawn. The looked-up children are not
 * kept after the check.
 */
package nl.talririx.features.bledevices.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import nl.talririx.views.nightmode.NightmodeRoundedView
import rge.tech.usuarios.R

class FMTwoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        this.initComponent(context = context)
    }

    private fun initComponent(context: Context) {
        // Inflated without a parent, so the root's own layout params are ignored and replaced by
        // the ones passed to addView.
        val view = LayoutInflater.from(context).inflate(R.layout.fm_two_banner_view, null, false)

        this.bindChildren(context = context, rootView = view)
    }

    /**
     * The checks run before addView, so a layout missing any child throws before anything is
     * attached.
     */
    private fun bindChildren(context: Context, rootView: View) {
        // region Views
        val checkItButton = ViewBindings.findChildViewById<NightmodeRoundedView>(rootView, R.id.checkItButton)
            ?: return rootView.throwNullPointerException(R.id.checkItButton)

        val desc = ViewBindings.findChildViewById<TextView>(rootView, R.id.desc)
            ?: return rootView.throwNullPointerException(R.id.desc)

        val spacer = ViewBindings.findChildViewById<Space>(rootView, R.id.spacer)
            ?: return rootView.throwNullPointerException(R.id.spacer)

        val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
            ?: return rootView.throwNullPointerException(R.id.title)

        val view = ViewBindings.findChildViewById<View>(rootView, R.id.view)
            ?: return rootView.throwNullPointerException(R.id.view)
        // endregion

        this@FMTwoBannerView.addView(rootView as NightmodeRoundedView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Set after the root is added, so it replaces any background taken from XML attributes
        // with a transparent one.
        background = ContextCompat.getDrawable(context, android.R.color.transparent)
    }

    // Fails the same way a generated view binding does when a child view is missing
    private fun View.throwNullPointerException(id: Int): Nothing {
        // For an id that cannot be resolved, getResourceName throws Resources.NotFoundException
        // before this message is built.
        val resourceName = this.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

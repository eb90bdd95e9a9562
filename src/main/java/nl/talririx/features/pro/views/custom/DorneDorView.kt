/*
 * Shows a banner card. The constructor inflates the banner layout, checks that its required child
 * views exist, and adds the card root as a child of this layout. It then picks a small or large
 * background image from the screen width.
 */
package nl.talririx.features.pro.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.DorneDorViewBinding
import app.core.coroutines.dpToPixels
import nl.talririx.views.BlueGradientButton
import nl.talririx.views.nightmode.NightmodeRoundedView
import rge.tech.usuarios.R

class DorneDorView : ConstraintLayout {

    // region Lifecycle

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated without a parent and not attached, so the card only joins this
        // view through the addView call below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_pro_banner, null, false)

        // Returns Nothing, so it can sit on the right of an elvis operator. It turns a missing
        // child into a NullPointerException that names the resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundImage)
            ?: missingView(R.id.backgroundImage)
        val checkBenefitButton = ViewBindings.findChildViewById<BlueGradientButton>(view, R.id.checkBenefitButton)
            ?: missingView(R.id.checkBenefitButton)
        // Nothing is kept from these lookups. They only make construction fail if the layout lacks
        // one of these views.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content) ?: missingView(R.id.content)
        ViewBindings.findChildViewById<TextView>(view, R.id.fmText) ?: missingView(R.id.fmText)
        ViewBindings.findChildViewById<NightmodeRoundedView>(view, R.id.pro) ?: missingView(R.id.pro)
        ViewBindings.findChildViewById<TextView>(view, R.id.secondText) ?: missingView(R.id.secondText)

        // The cast requires the layout's root to be a CardView. Any other root throws
        // ClassCastException.
        val root = view as CardView
        DorneDorViewBinding(root, backgroundImage, checkBenefitButton)
        addView(root)

        // The screen width in pixels is compared with 360 converted by dpToPixels. Widths at or
        // below that value get the small background, and wider screens get the large one.
        backgroundImage.setImageResource(
            when (context.resources.displayMetrics.widthPixels <= 360.dpToPixels()) {
                true -> R.drawable.ic_pro_banner_background_small
                false -> R.drawable.ic_pro_banner_background_large
            },
        )
    }

    // endregion
}

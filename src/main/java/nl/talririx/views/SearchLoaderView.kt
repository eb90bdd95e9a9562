/*
 * Inflates the search loader layout into this RelativeLayout and checks at construction that it
 * holds the no-results label and the progress loader, throwing otherwise.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class SearchLoaderView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and added by hand, so the inflated root is the view
        // checked below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_loader, this, false)
        addView(view)

        // Fail fast when the inflated layout lacks one of its required children
        ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.lblNoResults)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lblNoResults))
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressLoader)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressLoader))
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        view as ConstraintLayout
    }
}

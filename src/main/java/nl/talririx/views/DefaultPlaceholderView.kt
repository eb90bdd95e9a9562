/*
 * Inflates a fixed placeholder layout of an icon, a title and a subtitle, and fills them from the
 * XML attributes of the tag. The layout is inflated without attaching and each child is looked up.
 * The root is added to this view only when all three are present; otherwise construction fails
 * with a NullPointerException naming the first missing id.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.di2.StyleableIds
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class DefaultPlaceholderView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {

        val view = LayoutInflater.from(context).inflate(R.layout.view_default_placeholder, this, false)

        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.icon)
        if (icon != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            missingId = R.id.subText
            val subText = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.subText)
            if (subText != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.title)
                if (title != null) {
                    addView(root)

                    // Without attributes, the children keep whatever the layout gives them.
                    attrs?.let {
                        val typedArray = context.theme.obtainStyledAttributes(
                            attrs,
                            StyleableIds.DEFAULT_PLACEHOLDER_VIEW,
                            0, 0
                        )

                        try{
                            // Indices follow the order of StyleableIds.DEFAULT_PLACEHOLDER_VIEW: 0
                            // is the icon, 1 the subtitle and 2 the title. An attribute that is
                            // not set yields null.
                            icon.setImageDrawable(typedArray.getDrawable(0))
                            title.text = typedArray.getString(2)
                            subText.text = typedArray.getString(1)
                        }finally {
                            // Recycling in finally returns the TypedArray even if one of the
                            // setters throws.
                            typedArray.recycle()
                        }
                    }

                    invalidate()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

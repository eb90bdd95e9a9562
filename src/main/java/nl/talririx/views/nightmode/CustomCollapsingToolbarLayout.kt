/*
 * Extends the Material collapsing toolbar with two colours read from XML and applies them once,
 * during construction, as the collapsed and expanded title text colours. Both fall back to
 * fm_black when the attribute is absent or no attributes are given, and nothing here changes them
 * afterwards.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.di2.StyleableIds
import com.google.android.material.appbar.CollapsingToolbarLayout
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class CustomCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) :
    CollapsingToolbarLayout(context, attrs) {

    /**
     * Despite its name, this value is used only as the expanded title text colour below.
     */
    private var scrimColor: Int = ContextCompat.getColor(context, R.color.fm_black)
    private var collapsedTitleColor: Int = ContextCompat.getColor(context, R.color.fm_black)


    init {

            if (attrs != null) {
                val styledAttributes =
                    context.theme.obtainStyledAttributes(attrs, StyleableIds.attrGroup4, 0, 0)

                try {

                    // Index 0 of attrGroup4 is the collapsed title colour; index 1 feeds
                    // scrimColor.
                    collapsedTitleColor =
                        styledAttributes.getColor(0, ContextCompat.getColor(context, R.color.fm_black))

                    scrimColor = styledAttributes.getColor(
                        1,
                        ContextCompat.getColor(context, R.color.fm_black)
                    )
                } finally {
                    // Recycling in finally returns the TypedArray even if reading a colour throws.
                    // It must not be read after this.
                    styledAttributes.recycle()
                }
            }
            val sel = ColorStateList.valueOf(collapsedTitleColor)

            setCollapsedTitleTextColor(sel)

        val focusedColor = ColorStateList.valueOf(scrimColor)
            // The expanded title is laid out again only when its colour list changes.
            setExpandedTitleTextColor(focusedColor)
            invalidate()
    }
}

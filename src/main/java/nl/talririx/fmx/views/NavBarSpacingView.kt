/*
 * A view that sets its own height on each attach: 1 px under gesture navigation, otherwise the
 * system navigation bar height.
 */
package nl.talririx.fmx.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import navigation.usesGestureNavigation
import views.ViewSize

class NavBarSpacingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun onAttachedToWindow() {

        super.onAttachedToWindow()

        val heightPx = if (usesGestureNavigation(context)) {
            1
        } else {
            // getIdentifier returns 0 when no such dimen exists, so zero or negative ids fall back
            // to 1 px, and only a positive id is read as a pixel size.
            when (val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")) {
                in Int.MIN_VALUE..0 -> 1
                else -> {
                    resources.getDimensionPixelSize(resourceId)
                }
            }
        }

        // Recomputed on every attach.
        ViewSize.setHeight(this, heightPx)
    }
}

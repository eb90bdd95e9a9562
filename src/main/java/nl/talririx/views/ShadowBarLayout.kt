package nl.talririx.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.coroutines.dpToPixels

/**
 * A thin bar that fades from a translucent shadow to transparent, laid under a view to set it off
 * from the content below.
 */
class ShadowBarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        minimumHeight = dpToPixels(4)
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.argb(0x33, 0, 0, 0), Color.TRANSPARENT),
        )
    }
}

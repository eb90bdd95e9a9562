package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.core.coroutines.dpToPixels
import kotlin.math.roundToInt

/** Sets the view's margins, given in dp. */
fun View.dp(left: Float, top: Float, right: Float, bottom: Float) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left.dpToPixels(), top.dpToPixels(), right.dpToPixels(), bottom.dpToPixels())
    }
}

/** Sets the view's top and bottom margins, given in pixels. */
fun View.updateOffsets(top: Float, bottom: Float) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = top.roundToInt()
        bottomMargin = bottom.roundToInt()
    }
}

/*
 * Makes an image view square by growing its measured size to the larger side, so a 120 by 80
 * measurement becomes 120 by 120.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

class SquareImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dimen = max(measuredWidth, measuredHeight)
        setMeasuredDimension(dimen, dimen)
    }
}

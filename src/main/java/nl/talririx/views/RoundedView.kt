/*
 * Clips a FrameLayout's children to a rounded rectangle whose corner radii come from styled
 * attributes. readAttributes runs from both constructors, reading one uniform radius and four
 * per-corner radii in pixels, and then puts the view on a software layer. dispatchDraw builds the
 * rounded path on every draw and clips the children to it.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di2.StyleableIds

open class RoundedView : FrameLayout {

    var topLeftRadius = 0.0f
    var topRightRadius = 0.0f
    var bottomLeftRadius = 0.0f
    var bottomRightRadius = 0.0f
    var cornerRadius = 0.0f

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            context.theme.obtainStyledAttributes(attributeSet, StyleableIds.roundedViewAttrs, 0, 0).apply {
                try {
                    cornerRadius = getDimension(2, 0.0f)
                    topLeftRadius = getDimension(3, 0.0f)
                    topRightRadius = getDimension(4, 0.0f)
                    bottomLeftRadius = getDimension(0, 0.0f)
                    bottomRightRadius = getDimension(1, 0.0f)
                } finally {
                    recycle()
                }
            }
        }

        // Runs even when no attributes are given, so every instance draws on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    final override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        val path = Path()

        // A non-zero cornerRadius overrides all four corners. Otherwise the pairs follow Path's
        // order of top-left, top-right, bottom-right and bottom-left, so topLeftRadius 8 with the
        // rest 0 rounds only that corner.
        val radii = if (cornerRadius == 0.0f) floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius) else floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        path.addRoundRect(RectF(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat()), radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        // Restoring the save count keeps the clip from reaching anything drawn after the children.
        canvas.restoreToCount(saveCount)
    }
}

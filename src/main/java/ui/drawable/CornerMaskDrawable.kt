/*
 * Paints a solid colour everywhere outside a rectangle whose bottom corners are rounded by radius,
 * so the content beneath is masked into that shape.
 */
package ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CornerMaskDrawable(
    background: Int,
    val radius: Int
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = background
    }

    private val path = Path()
    /**
     * Created once from the first bounds, then reset to the current bounds at the start of every
     * draw.
     */
    private val maskBounds by lazy { RectF(bounds) }

    override fun draw(canvas: Canvas) {
        maskBounds.set(bounds)
        with(path) {
            reset()
            addRoundRect(
                maskBounds,
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                ),
                Path.Direction.CW
            )
            // The inverse fill type turns the clip into the area outside the rounded rectangle, so
            // drawPaint covers only the two bottom corners.
            fillType = Path.FillType.INVERSE_EVEN_ODD
        }

        canvas.save()
        canvas.clipPath(path)
        canvas.drawPaint(paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always translucent, because the inner area is left undrawn.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

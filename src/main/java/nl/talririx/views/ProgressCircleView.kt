/*
 * Draws a circle that is white inside, filled from the bottom in the chosen colour up to the
 * progress level, and outlined in the same colour. color and progress are plain public fields, so
 * setting either one does not redraw the view by itself. The init block reads the colour from the
 * attributes, and it defaults to transparent when the attribute is missing.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.min
import app.log2.AppLog
import app.di2.StyleableIds

/**
 * Custom view that displays a circle that is filled from the bottom upwards.
 */

@StabilityInferred(parameters = 0)
class ProgressCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val overlayPaint = Paint()

    /**
     * Gray is kept only when attrs is null, because with attributes the fallback becomes
     * transparent.
     */
    var color: Int = Color.GRAY // Default color
    var progress = 0

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, StyleableIds.ProgressCircleView)
            try {
                color = attributes.getColor(0, Color.TRANSPARENT) // Default to transparent
                postInvalidate()
            }
            catch (e: Exception) {
                AppLog.logError("Exception obtaining attributes for ProgressCircleView: $e")
            }
            finally {
                attributes.recycle()
            }
        }
    }

    private fun buildClipPath(): Path {
        val circlePath = Path()
        // The radius is half the smaller side: a 200 by 100 view gets a circle centred at (100,
        // 50) with radius 50.
        circlePath.addCircle(width / 2f, height / 2f, min(width / 2f, height / 2f), Path.Direction.CW)
        return circlePath
    }

    override fun onDraw(canvas: Canvas) {
        overlayPaint.color = color
        strokePaint.color = color
        // The stroke is centred on the circle's edge, so the clip cuts off its outer half.
        strokePaint.strokeWidth = min(width, height) * 0.08f

        // Clip to circle.
        canvas.clipPath(buildClipPath())

        // Draw white background.
        canvas.drawPath(buildClipPath(), fillPaint)

        // Draw progress in circle color.
        val rect = RectF(
            0f, height * (1 - (progress / 100.0f)),
            width.toFloat(), height.toFloat()
        )
        // Progress 25 on a height of 200 puts the top at 150, which fills the bottom quarter.
        // Progress is not clamped, and the clip keeps any overflow inside the circle.
        canvas.drawRect(rect, overlayPaint)

        // Draw border.
        canvas.drawPath(buildClipPath(), strokePaint)
    }
}

/*
 * A TextView that draws a filled, bordered rounded rectangle behind its text. Its text, fill and
 * border colors come from RoadTypes, looked up by a road type and colorScheme. The road type comes
 * from RoadNames.getRoadType applied to the text, both in init and on every text change. onDraw
 * resolves the color resources on each draw, so a new colorScheme or text shows on the next
 * redraw. Corner radius and border width come from styled attributes, with defaults of 4 dp and 1
 * dp.
 */
package nl.talririx.fmcore.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.analytics.getConfigVersion
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.RoadTypes
import app.resources.StyleableAttrs
import app.progress.RoadNames

class RoadView @JvmOverloads constructor(context: Context,attrs: AttributeSet?): AppCompatTextView(context, attrs) {

    private val paint : Paint = Paint()
    /**
     * The color scheme is read once at construction; list rows set it to their country.
     */
    @JvmField var colorScheme = getConfigVersion()

    private var cornerRadius = 0F
    private var borderWidth = 0F
    private var roadType = 0

    private fun loadAttributes(attributes: AttributeSet?) {
        context.obtainStyledAttributes(attributes, StyleableAttrs.RoadView).apply {
            try {
                // The defaults convert dp with the display metrics; for example, 4 dp at density
                // 2.0 gives an 8-pixel corner radius.
                cornerRadius = getDimension(1,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4F, resources.displayMetrics))
                borderWidth = getDimension(2,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1F, resources.displayMetrics))
                val minHorizontalPadding = getDimension(3,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2F, resources.displayMetrics))
                val preferredSingleDigitWidth = getDimension(0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16F, resources.displayMetrics))
            } catch (exception: Exception) {
                // If reading fails, both kept values are reset to the same dp defaults, and
                // recycle still runs in finally.
                AppLog.logError("Exception obtaining attributes for ProgressCircleView: $exception")
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4F, resources.displayMetrics)
                borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1F, resources.displayMetrics)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2F, resources.displayMetrics)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16F, resources.displayMetrics)
            } finally {
                recycle()
            }
        }
    }

    private fun refreshRoadType() {
        text?.let {
            roadType = RoadNames.getRoadType(text.toString())
        }
    }

    /**
     * Field initializers run after the TextView constructor, so any roadType that onTextChanged
     * set during that constructor is reset to 0. refreshRoadType recomputes it here.
     */
    init {
        loadAttributes(attrs)
        refreshRoadType()
    }

    override fun onDraw(canvas: Canvas) {

        setTextColor(ContextCompat.getColor(context,RoadTypes.getTextColorResource(roadType, colorScheme)))

        // The rectangle is inset by borderWidth on every side so the stroke stays inside the view.
        // For example, a 100x40-pixel view with a 2-pixel border gives 2,2 to 98,38.
        RectF(0F + borderWidth, 0F + borderWidth, this.measuredWidth - borderWidth, this.measuredHeight - borderWidth).also {
            paint.color = ContextCompat.getColor(context,RoadTypes.getBackgroundColorResource(roadType, colorScheme))
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRoundRect(it,cornerRadius,cornerRadius,paint)
            // The same rectangle is stroked with the border color after the fill, so the border
            // lies on top of it.
            RectF(0F + borderWidth, 0F + borderWidth, this.measuredWidth - borderWidth, this.measuredHeight - borderWidth).also {
                paint.color = ContextCompat.getColor(context,RoadTypes.getBorderColorResource(roadType, colorScheme))
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = borderWidth
                canvas.drawRoundRect(it,cornerRadius,cornerRadius,paint)
            }
        }
        // The text is drawn last, over the background and border.
        super.onDraw(canvas)
    }

    /**
     * maxWidth is in pixels, and once set it stays, even if the view is later added to a
     * ViewGroup.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(this.parent is ViewGroup) {
            this.parent
        }else {
            // Without a parent view group, limit the width to 200 pixels
            this.maxWidth = 200
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Null text leaves the previous roadType in place.
        if (text != null) {
            roadType = RoadNames.getRoadType(text.toString())
        }
    }
}

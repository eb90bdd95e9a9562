/*
 * Draws a text label over a solid fill clipped to a rounded rectangle, with colors taken either
 * from XML attributes or from the programmatic constructor. onSizeChanged rebuilds the clip path
 * for the new size, and onDraw clips, fills, then lets the superclass draw the text on top. When
 * ReportCache.isReported is true, the dark fill and night text color replace the light ones, but
 * only if they are nonzero, since 0 means unset throughout.
 */
package nl.talririx.fmcore.views.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.config2.ReportCache
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import app.resources.StyleableAttrs
import app.core.coroutines.dpToPx

/**
 * A label that has a background and foreground color, both of which can be set through XML or on init
 * Has rounded corners (clipped)
 */
class ColoredLabel: AppCompatTextView {
    //PRIVATE
    private val fillPaint = Paint()
    /**
     * Rebuilt in onSizeChanged; onDraw uses it as it stands, so it is empty until the view is
     * first sized.
     */
    private val clipPath = Path()
    private var lightColor = 0
    private var darkColor = 0
    private var textColor = 0
    private var nightTextColor = 0
    /**
     * Kept in dp and converted in onSizeChanged; 0 means pill-shaped ends.
     */
    private var cornerRadius = 0f

    //OVERRIDES
    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            clipPath(clipPath)
            drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.apply {
            reset()
            // Example: cornerRadius 0 and h = 40 gives a 20 px radius, making both ends fully
            // round.
            val radius = if(cornerRadius > 0) cornerRadius.dpToPx() else (h / 2).toFloat()
            addRoundRect(0f,0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)
        }
    }

    //INIT
    @Suppress("JoinDeclarationAndAssignment")
    constructor(context: Context, text: StringOrRes, lightColor: Int, textColor: Int,
                paddingHorizontal: Int, paddingVertical: Int): this(context, null) {
        // The call first runs the XML constructor with null attrs, which applies the 14 sp bold
        // defaults; the colors and padding set here then override them.
        setText(text.asString(context))

        this.lightColor = lightColor
        darkColor = 0
        this.textColor = textColor
        nightTextColor = 0
        cornerRadius = 0f

        // darkColor was just set to 0, so the fill is always lightColor here.
        fillPaint.color = if(darkColor != 0 && ReportCache.isReported) darkColor else this.lightColor

        invalidate()

        if(nightTextColor != 0 && ReportCache.isReported) {
            setTextColor(nightTextColor)
        } else if(this.textColor != 0) {
            setTextColor(this.textColor)
        }

        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.ColoredLabel)

        if(styledAttrs.hasValue(1))
            this.lightColor = styledAttrs.getColor(1, 0)
        if(styledAttrs.hasValue(1))
            this.darkColor = styledAttrs.getColor(1, 0)
        if(styledAttrs.hasValue(2))
            this.textColor = styledAttrs.getColor(2, 0)
        if(styledAttrs.hasValue(4))
            this.nightTextColor = styledAttrs.getColor(4, 0)
        if(styledAttrs.hasValue(0))
            this.cornerRadius = styledAttrs.getFloat(0, 0f)

        // Recycled only after every read, because a TypedArray cannot be used once it has been
        // returned.
        styledAttrs.recycle()

        // Handle textcolors based on day/nightmode
        when {
            nightTextColor != 0 && ReportCache.isReported -> setTextColor(nightTextColor)
            textColor != 0 -> setTextColor(textColor)
        }

        // Handle background colors based on day/nightmode
        fillPaint.color = if(darkColor != 0 && ReportCache.isReported) darkColor else lightColor

        // Invalidate the view on the new colors
        invalidate()

        // Defaults for text
        textSize = 14.0f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER_VERTICAL
        if(height > 0) lineHeight = height
    }
}

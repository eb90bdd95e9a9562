/*
 * A base settings row: a RelativeLayout that paints its own separator line along its bottom edge.
 * setupLayout reserves SEPARATOR_HEIGHT as bottom padding, and onDraw fills that strip with a
 * colour chosen by ReportCache.isReported on every frame. disableSeparator removes the padding,
 * and onDraw then clears the canvas instead. Subclasses supply the content.
 */
package nl.talririx.views.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import uiutils.Dimens as DimensionUtils
import rge.tech.usuarios.R
import app.core.coroutines.dpToPixels
import app.core.coroutines.dpToPx

open class SettingsLayout : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    ///////////////////////////////////////////
//
// Properties
//
///////////////////////////////////////////

    var hasStartPadding = false
    /**
     * One Paint is reused for every frame; onDraw changes only its colour.
     */
    val separatorPaint = Paint()
    var showSeparator = true

    // /////////////////////////////////////////
    //
    // Initialization
    //
    // /////////////////////////////////////////

    init {
        // hasStartPadding is still false when this runs, so the first layout never gets a start
        // inset.
        setupLayout()
    }

    // /////////////////////////////////////////
    //
    // Public Methods
    //
    // /////////////////////////////////////////

    fun disableSeparator() {
        showSeparator = false
        // Bottom padding drops to 0, leaving no strip for a line; the 16 dp start padding applies
        // only if hasStartPadding was set by then.
        val startPadding = if (hasStartPadding) dpToPixels(16) else 0
        setPadding(startPadding, 0, 0, 0)
        postInvalidate()
    }

    fun setupLayout() {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // ViewGroups skip onDraw by default, so without this call the separator would not paint.
        setWillNotDraw(false)
        val startPadding = if (hasStartPadding) dpToPixels(16) else 0
        setPadding(startPadding, 0, 0, SEPARATOR_HEIGHT)
        separatorPaint.style = Paint.Style.FILL
        setBackgroundColor(ContextCompat.getColor(context, R.color.fmwhite_to_fmblack))
    }

    /**
     * Final, so subclasses cannot replace the separator drawing.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showSeparator) {
            val color: Int
            // Read on each draw, so a change to ReportCache.isReported shows at the next redraw.
            if (ReportCache.isReported) {
                color = ContextCompat.getColor(context, R.color.settings_nightmode_separator)
            } else {
                color = ContextCompat.getColor(context, R.color.settings_separator)
            }
            separatorPaint.color = color
            // Indents the line by 16 dp when hasStartPadding is set, matching the start padding.
            val lineStartPadding = if (hasStartPadding) dpToPx(16) else 0f
            // Fills the bottom SEPARATOR_HEIGHT pixels, the strip reserved as bottom padding.
            canvas.drawRect(
                lineStartPadding,
                height - SEPARATOR_HEIGHT.toFloat(),
                width.toFloat(),
                height.toFloat(),
                separatorPaint
            )
        } else {
            // Clears the canvas to transparent, including the background painted before onDraw.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    companion object {

        /**
         * Converted once, when the companion object is first used.
         */
        val SEPARATOR_HEIGHT: Int = DimensionUtils.toPixels(1)
    }
}

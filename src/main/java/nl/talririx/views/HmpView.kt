/*
 * Text view that paints a rounded background of fixed color behind its text and picks its text
 * color at each draw. While attached, and outside the layout editor, it redraws on every
 * night-mode bus event, which reruns that color choice. The subscription is cleared on detach.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R

class HmpView : AppCompatTextView {

    private val subscriptions: SubscriptionManager = SubscriptionManager()
    private val backgroundPaint: Paint = Paint()
    /**
     * Built once, on first draw, from the size the view has at that moment.
     */
    private val backgroundRect: Lazy<RectF> = lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }
    /**
     * A 4 dp corner radius converted to pixels for this display.
     */
    private val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            getResources().displayMetrics
        )
    var colorLocked: Boolean = false


    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {

        backgroundPaint.color = ContextCompat.getColor(context, R.color.hmp_background)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            subscriptions.add(
                NightmodeBus.getBusNightmodeActive().subscribe {
                    invalidate()
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        // Unless colorLocked is set, the color follows ReportCache.isReported: black when set,
        // white otherwise.
        if (!colorLocked) {
            setTextColor(
                if (ReportCache.isReported) ContextCompat.getColor(context, R.color.fm_black)
                else Color.WHITE
            )
        }

        // The background is drawn before super.onDraw, so the text is painted on top.
        canvas.drawRoundRect(
            backgroundRect.value,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )

        super.onDraw(canvas)
    }
}
